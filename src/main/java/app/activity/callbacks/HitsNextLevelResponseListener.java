/*
 * Turns the generation tree response for HitsNextLevelActivity into one tab and one
 * GenerationUsersList in generationItems per generation entry. The body is a JSON array, and each
 * entry either carries a generation with nested level1_users and level2_users or falls to the
 * catch branch. A generation at index 0 opens level 0 through showLevel. After the loop the
 * finally block shows the generation layout and, when items exist, attaches NextLevelTabListener,
 * which receives this listener.
 */
package app.activity.callbacks;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.google.android.material.tabs.TabLayout;

import vallabex.world.com.activity.more.HitsNextLevelActivity;

import app.hits.model.GenerationUsers;
import app.hits.model.GenerationUsersList;
import app.hits.model.Level1User;
import app.hits.model.Level2User;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses like HitsResponseListener but fills the next-level lists, keeps the referral total in
 * referralAmount, and never shows an empty layout.
 */
public class HitsNextLevelResponseListener implements Response.Listener<String> {

    public final HitsNextLevelActivity activity;

    public HitsNextLevelResponseListener(final HitsNextLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideLoader();
        Log.d("JSONOBJSTC", "GENERATION TREE " + response);
        try {
            // The flag is written before the body is parsed, so it reads "1" even when parsing
            // below fails.
            activity.prefs.editor.putString("generationLoaded", "1");
            activity.prefs.editor.commit();
            // A body that is not a JSON array throws here and goes straight to the outer catch and
            // then the finally block.
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                try {
                    // If generation, level1_users or any field read in the nested loops is
                    // missing, getString or getJSONArray throws and the entry goes to the catch
                    // branch without a tab.
                    String generation = jsonObject.getString("generation");
                    JSONArray jsonArray2 = jsonObject.getJSONArray("level1_users");
                    // These lists are rebuilt per generation, so each GenerationUsers holds only its own
                    // rows and levelGroups holds one at a time.
                    activity.levelGroups = new ArrayList<>();
                    activity.firstLevelUsers = new ArrayList<>();
                    activity.secondLevelUsers = new ArrayList<>();
                    activity.thirdLevelUsers = new ArrayList<>();
                    activity.fourthLevelUsers = new ArrayList<>();
                    for (int k = 0; k < jsonArray2.length(); k++) {
                        JSONObject jsonObject1 = jsonArray2.getJSONObject(k);
                        String level1UserName = jsonObject1.getString("level1_user_name");
                        String level1UserId = jsonObject1.getString("level1_user_id");
                        String level1Reward = jsonObject1.getString("Level1_reward");
                        String level1Image = jsonObject1.getString("level1_user_profile_pic");
                        JSONArray jsonArray3 = jsonObject1.getJSONArray("level2_users");
                        Level1User levelItem = new Level1User(level1UserName, level1UserId, level1Reward, level1Image);
                        activity.firstLevelUsers.add(levelItem);
                        for (int l = 0; l < jsonArray3.length(); l++) {
                            JSONObject jsonObject2 = jsonArray3.getJSONObject(l);
                            String level2UserName = jsonObject2.getString("level2_user_name");
                            String level2UserId = jsonObject2.getString("level2_user_id");
                            String level2Reward = jsonObject2.getString("Level2_reward");
                            String level2Image = jsonObject2.getString("level2_user_profile_pic");
                            // Each level-2 row must carry a level3_users array even though its
                            // contents are not read; without it the entry is routed to the catch
                            // branch.
                            jsonObject2.getJSONArray("level3_users");
                            Level2User level2User = new Level2User(level2UserName, level2UserId, level2Reward, level2Image);
                            activity.secondLevelUsers.add(level2User);
                        }
                    }
                    // thirdLevelUsers and fourthLevelUsers are passed empty, since nothing in this
                    // method fills them.
                    GenerationUsers generationUsers = new GenerationUsers(generation, activity.firstLevelUsers, activity.secondLevelUsers, activity.thirdLevelUsers, activity.fourthLevelUsers);
                    activity.levelGroups.add(generationUsers);

                    TabLayout.Tab tab = activity.generationsTab.newTab();
                    tab.setText(generation);
                    activity.generationsTab.addTab(tab);

                    if (activity.levelGroups.size() > 0) {
                        GenerationUsersList generationUsersList = new GenerationUsersList(activity.levelGroups);
                        activity.generationItems.add(generationUsersList);
                        // Only a generation at array index 0 opens its level view here; if the
                        // first entry is the referral entry, no level is shown automatically.
                        if (i == 0) {
                            HitsNextLevelActivity.showLevel(activity, 0);
                        }
                    }
                } catch (Exception e) {
                    // entries without generation data carry the referral total; a parse failure here ends the loop
                    JSONArray jsonArray1 = jsonObject.getJSONArray("hits_total_referral");
                    jsonObject = jsonArray1.getJSONObject(0);
                    // Only the first object of hits_total_referral is read, and a later referral
                    // entry overwrites the amount from an earlier one.
                    activity.referralAmount = jsonObject.getString("hits_total_referral_amount");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.hideLoader();
            Log.d("JSONOBJSTC", e.toString());
        } finally {
            // Runs after both a full parse and a JSON failure; generationLayout becomes visible in
            // either branch, and the tab listener is attached only when at least one generation
            // item exists.
            if (activity.generationItems.size() > 0) {
                activity.generationLayout.setVisibility(View.VISIBLE);
                activity.generationsTab.setOnTabSelectedListener(new NextLevelTabListener(this));
            } else {
                activity.generationLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
