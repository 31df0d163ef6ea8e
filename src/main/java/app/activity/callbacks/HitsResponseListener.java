/*
 * Turns the generation tree response for HitsActivity into GenerationUsersList entries in
 * tabItems, reading nested level1_users and level2_users rows for each generation entry. Entries
 * that are neither a generation nor a referral total are skipped silently. A generation at index 0
 * loads tab 0 through loadTabItems. After the loop the finally block either calls
 * loadNewGeneration, hides the referral layout and attaches HitsPageTabListener with this
 * listener, or shows the empty layout.
 */
package app.activity.callbacks;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.google.android.material.tabs.TabLayout;

import vallabex.world.com.activity.more.HitsActivity;

import app.hits.model.GenerationUsers;
import app.hits.model.GenerationUsersList;
import app.hits.model.Level1User;
import app.hits.model.Level2User;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds one tab and one GenerationUsers per generation entry, and takes the referral total from entries
 * that carry one.
 */
public class HitsResponseListener implements Response.Listener<String> {

    public final HitsActivity activity;

    public HitsResponseListener(final HitsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideLoader();
        Log.d("JSONOBJSTC", "GENERATION TREE " + response);
        try {
            // The flag is committed before parsing, so a malformed body still leaves it at "1".
            activity.prefs.editor.putString("generationLoaded", "1");
            activity.prefs.editor.commit();
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                try {
                    // Made visible for each entry before any field is read, and again in the outer
                    // catch, so the navigation shows whatever the body contains.
                    activity.bottomNavigation.setVisibility(View.VISIBLE);
                    String generation = jsonObject.getString("generation");
                    // A missing generation, level1_users or nested field makes getString or
                    // getJSONArray throw, and the entry moves to the catch branch without a tab.
                    JSONArray jsonArray2 = jsonObject.getJSONArray("level1_users");
                    // These lists are rebuilt for every generation, so each GenerationUsers holds only its
                    // own rows and levelGroups never holds more than one.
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
                            // Level-2 rows must carry a level3_users array even though it is not
                            // read; its absence also routes the entry to the catch branch.
                            jsonObject2.getJSONArray("level3_users");
                            Level2User level2User = new Level2User(level2UserName, level2UserId, level2Reward, level2Image);
                            activity.secondLevelUsers.add(level2User);
                        }
                    }
                    // thirdLevelUsers and fourthLevelUsers are passed empty because this method
                    // never fills them.
                    GenerationUsers generationUsers = new GenerationUsers(generation, activity.firstLevelUsers, activity.secondLevelUsers, activity.thirdLevelUsers, activity.fourthLevelUsers);
                    activity.levelGroups.add(generationUsers);

                    TabLayout.Tab tab = activity.generationsTab.newTab();
                    tab.setText(generation);
                    activity.generationsTab.addTab(tab);

                    if (activity.levelGroups.size() > 0) {
                        GenerationUsersList generationUsersList = new GenerationUsersList(activity.levelGroups);
                        activity.tabItems.add(generationUsersList);
                        // Only a generation at array index 0 loads tab 0 here; if the first entry
                        // is not a generation, nothing is loaded inside the loop.
                        if (i == 0) {
                            HitsActivity.loadTabItems(activity, 0);
                        }
                    }
                } catch (Exception e) {
                    // entries without generation data may carry the referral total
                    try {
                        // A referral entry must hold an array whose first object has
                        // hits_total_referral_amount; a later referral entry overwrites an earlier
                        // amount.
                        JSONArray jsonArray1 = jsonObject.getJSONArray("hits_total_referral");
                        jsonObject = jsonArray1.getJSONObject(0);
                        activity.bottomNavigation.setVisibility(View.VISIBLE);
                        activity.referralAmount = jsonObject.getString("hits_total_referral_amount");
                    } catch (Exception e1) {
                        // entry carries neither generation data nor a referral total
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.hideLoader();
            // On a JSON failure the message shows the exception text after "Something Went Wrong";
            // the finally block still runs afterwards and may change the same layouts.
            activity.bottomNavigation.setVisibility(View.VISIBLE);
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.messageText.setText("Something Went Wrong " + e.toString());
            Log.d("JSONOBJSTC", e.toString());
        } finally {
            // Runs after both a full parse and a failure: with any items the generation view
            // replaces the referral layout, otherwise the empty layout is shown while
            // generationLayout also becomes visible.
            if (activity.tabItems.size() > 0) {
                // levelGroups holds exactly one GenerationUsers once any generation has been parsed.
                if (activity.levelGroups.size() == 1) {
                    HitsActivity.loadNewGeneration(activity);
                }
                activity.referralLayout.setVisibility(View.GONE);
                activity.generationLayout.setVisibility(View.VISIBLE);
                activity.generationsTab.setOnTabSelectedListener(new HitsPageTabListener(this));
            } else {
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.generationLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
