/*
 * Parses the next-level tree reply into the activity's state and tabs. The reply is a JSON array.
 * Each entry that reads as a generation becomes one GenerationUsers with its level-1 and level-2
 * users, one tab in generationsTab and one GenerationUsersList in generationItems; any other entry
 * is read as the referral total. The finally block then shows generationLayout and attaches
 * PBNextLevelTabListener, which is handed this listener. Example: [genA, genB,
 * {hits_total_referral:[{...}]}] gives two tabs and two items, calls showLevel for index 0 and
 * sets referralAmount.
 */
package app.activity.callbacks;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;

import com.google.android.material.tabs.TabLayout;

import vallabex.world.com.activity.more.PBNextLevelActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.hits.model.GenerationUsers;
import app.hits.model.GenerationUsersList;
import app.hits.model.Level1User;
import app.hits.model.Level2User;

public class PBNextLevelTreeListener implements Response.Listener<String> {
    public final PBNextLevelActivity activity;

    public PBNextLevelTreeListener(PBNextLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideLoader();
        Log.d("JSONOBJSTC", "GENERATION TREE " + response);
        try {
            // The loaded flag is committed before parsing, so it is "1" even when the reply later
            // fails to parse.
            activity.prefs.editor.putString("generationLoaded", "1");
            activity.prefs.editor.commit();
            // A reply that is not a JSON array throws here and skips straight to the outer catch
            // and then the finally block.
            JSONArray jsonarray = new JSONArray(response);
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonobject = jsonarray.getJSONObject(i);
                try {
                    // A generation entry needs both generation and level1_users; if either is
                    // missing, the exception lands in the inner catch and the entry is tried as
                    // the referral total.
                    String generationName = jsonobject.getString("generation");

                    JSONArray level1 = jsonobject.getJSONArray("level1_users");

                    // The lists are replaced for each generation, so each GenerationUsers holds only its
                    // own users. thirdLevelUsers and fourthLevelUsers are never filled here.
                    activity.levelGroups = new ArrayList<>();
                    activity.firstLevelUsers = new ArrayList<>();
                    activity.secondLevelUsers = new ArrayList<>();
                    activity.thirdLevelUsers = new ArrayList<>();
                    activity.fourthLevelUsers = new ArrayList<>();
                    // Every field below is read with getString or getJSONArray, so one missing key
                    // in any level-1 user abandons the whole generation: no tab or item is added
                    // for it.
                    for (int k = 0; k < level1.length(); k++) {
                        JSONObject jLevel1 = level1.getJSONObject(k);
                        String level1UserName = jLevel1.getString("level1_user_name");
                        String level1UserId = jLevel1.getString("level1_user_id");
                        String level1UserReward = jLevel1.getString("Level1_reward");
                        String level1UserPhoto = jLevel1.getString("level1_user_profile_pic");
                        JSONArray level2 = jLevel1.getJSONArray("level2_users");

                        // Level-1 users go to firstLevelUsers as Level1User and level-2 users go to
                        // secondLevelUsers as Level2User.
                        Level1User level1Users = new Level1User(level1UserName, level1UserId, level1UserReward, level1UserPhoto);
                        activity.firstLevelUsers.add(level1Users);

                        for (int l = 0; l < level2.length(); l++) {
                            JSONObject jLevel2 = level2.getJSONObject(l);
                            String level2UserName = jLevel2.getString("level2_user_name");
                            String level2UserId = jLevel2.getString("level2_user_id");
                            String level2UserReward = jLevel2.getString("Level2_reward");
                            String level2UserPhoto = jLevel2.getString("level2_user_profile_pic");
                            // The level3_users array is fetched but not kept. A level-2 user
                            // without it still throws and sends the generation to the inner catch.
                            jLevel2.getJSONArray("level3_users");

                            Level2User level2Users = new Level2User(level2UserName, level2UserId, level2UserReward, level2UserPhoto);
                            activity.secondLevelUsers.add(level2Users);
                        }
                    }


                    GenerationUsers generationUsers = new GenerationUsers(generationName, activity.firstLevelUsers, activity.secondLevelUsers, activity.thirdLevelUsers, activity.fourthLevelUsers);
                    activity.levelGroups.add(generationUsers);
                    // Tabs and generationItems are only appended to here, never cleared, so a
                    // second reply adds to what the first one built.
                    TabLayout.Tab tab = activity.generationsTab.newTab();
                    tab.setText(generationName);
                    activity.generationsTab.addTab(tab);
                    if (activity.levelGroups.size() > 0) {
                        // Each GenerationUsersList wraps the levelGroups list that was built for
                        // this entry alone, so it holds just this generation.
                        GenerationUsersList generationUsersList = new GenerationUsersList(activity.levelGroups);
                        activity.generationItems.add(generationUsersList);
                        // The first level is shown only when the generation is entry 0 of the
                        // array. If entry 0 is the referral total, showLevel is not called here.
                        if (i == 0) {
                            PBNextLevelActivity.showLevel(activity, 0);
                        }
                    }
                } catch (Exception ex) {
                    // an entry that is not a generation is read as the referral total
                    JSONArray totalReferralArray = jsonobject.getJSONArray("hits_total_referral");
                    // Only the first element of hits_total_referral is read. If this entry lacks
                    // that key too, the JSONException escapes the inner catch, the outer catch
                    // ends the loop, and later entries are not parsed.
                    JSONObject jsonObject = totalReferralArray.getJSONObject(0);
                    activity.referralAmount = jsonObject.getString("hits_total_referral_amount");
                }


            }
        } catch (JSONException e) {
            // This catch only logs; generations parsed before the failure keep their tabs and
            // items.
            e.printStackTrace();
            activity.hideLoader();
            Log.d("JSONOBJSTC", e.toString());
        } finally {
            // Runs after success or a parse failure. generationLayout is made visible in both
            // branches, and the tab listener is attached only when at least one generation item
            // exists.
            if (activity.generationItems.size() > 0) {
                activity.generationLayout.setVisibility(View.VISIBLE);
                activity.generationsTab.setOnTabSelectedListener(new PBNextLevelTabListener(PBNextLevelTreeListener.this));
            } else {
                activity.generationLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
