/*
 * Parses the generation-tree response for PowerBankActivity into tabs and per-generation user
 * lists. Each array element is read first as a generation. Its level-1 users and their level-2
 * users become a GenerationUsers, which is wrapped in a GenerationUsersList, appended to
 * activity.levels and given a new tab. When that fails, the element is read as a referral total
 * stored in referralAmount. The finally block then shows either the generation layout with a tab
 * listener or the empty layout, depending on whether levels holds anything. PowerBankTabListener
 * reads this listener's activity to handle later tab changes.
 */
package app.activity.callbacks;

import android.util.Log;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import com.android.volley.Response;

import app.hits.model.GenerationUsers;
import app.hits.model.GenerationUsersList;
import app.hits.model.Level1User;
import app.hits.model.Level2User;
import vallabex.world.com.activity.more.PowerBankActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PowerBankGenerationListener implements Response.Listener<String> {

    public final PowerBankActivity activity;

    @Override
    public void onResponse(String response) {
        activity.hideLoader();
        Log.d("JSONOBJSTC", "GENERATION TREE " + response);

        try {
            // The loaded flag is committed before parsing, so it is set even when the response
            // turns out to be malformed.
            activity.preferences.editor.putString("generationLoaded", "1");
            activity.preferences.editor.commit();

            JSONArray jsonarr = new JSONArray(response);

            for (int i = 0; i < jsonarr.length(); i++) {

                JSONObject jsonobj = jsonarr.getJSONObject(i);

                try {

                    activity.navigationView.setVisibility(View.VISIBLE);

                    String generation = jsonobj.getString("generation");
                    JSONArray level1_users = jsonobj.getJSONArray("level1_users");

                    // These lists are replaced for each generation, so levelGroups holds at most
                    // one GenerationUsers. The levels list is what accumulates across elements.
                    activity.levelGroups = new ArrayList<>();
                    activity.firstLevelUsers = new ArrayList<>();
                    activity.secondLevelUsers = new ArrayList<>();
                    // thirdLevelUsers and fourthLevelUsers are never filled here and reach GenerationUsers empty.
                    activity.thirdLevelUsers = new ArrayList<>();
                    activity.fourthLevelUsers = new ArrayList<>();

                    for (int k = 0; k < level1_users.length(); k++) {
                        JSONObject obj = level1_users.getJSONObject(k);

                        String level1_user_name = obj.getString("level1_user_name");
                        String level1_user_id = obj.getString("level1_user_id");
                        String level1_reward = obj.getString("Level1_reward");
                        String level1_profile_pic = obj.getString("level1_user_profile_pic");
                        JSONArray level2_users = obj.getJSONArray("level2_users");

                        Level1User level1User = new Level1User(
                                level1_user_name,
                                level1_user_id,
                                level1_reward,
                                level1_profile_pic
                        );

                        activity.firstLevelUsers.add(level1User);

                        for (int l = 0; l < level2_users.length(); l++) {
                            JSONObject jsonobj2 = level2_users.getJSONObject(l);

                            String level2_user_name = jsonobj2.getString("level2_user_name");
                            String level2_user_id = jsonobj2.getString("level2_user_id");
                            String level2_reward = jsonobj2.getString("Level2_reward");
                            String level2_profile_pic = jsonobj2.getString("level2_user_profile_pic");
                            // The result is discarded, but a missing level3_users key still throws
                            // and sends the whole element to the referral branch.
                            jsonobj2.getJSONArray("level3_users");

                            Level2User level2User = new Level2User(
                                    level2_user_name,
                                    level2_user_id,
                                    level2_reward,
                                    level2_profile_pic
                            );
                            activity.secondLevelUsers.add(level2User);
                        }

                    }

                    GenerationUsers levelGroup = new GenerationUsers(generation,
                            activity.firstLevelUsers,
                            activity.secondLevelUsers,
                            activity.thirdLevelUsers,
                            activity.fourthLevelUsers);

                    activity.levelGroups.add(levelGroup);

                    TabLayout.Tab tab = activity.generationsTab.newTab();
                    tab.setText(generation);
                    // addTab selects the tab only while generationsTab has no tabs yet.
                    activity.generationsTab.addTab(tab);

                    if (activity.levelGroups.size() > 0) {
                        GenerationUsersList generationUsersList = new GenerationUsersList(activity.levelGroups);
                        activity.levels.add(generationUsersList);

                        // The first tab's users are shown here only when the first array element
                        // is a generation; if element 0 is the referral total, no group is shown.
                        if (i == 0)
                            PowerBankActivity.showLevelUsers(activity, 0);
                    }

                } catch (Exception e) {

                    // not a generation entry: read the referral total instead
                    JSONArray powerbank_total_referral = jsonobj.getJSONArray("powerbank_total_referral");
                    // Any exception from the generation branch lands here, including one from a
                    // partly parsed generation. If this element has no powerbank_total_referral
                    // array either, the JSONException leaves the loop for the outer catch, and
                    // later elements are skipped.
                    JSONObject powerbank_total_referral_obj = powerbank_total_referral.getJSONObject(0);

                    activity.navigationView.setVisibility(View.VISIBLE);
                    activity.referralAmount = powerbank_total_referral_obj.getString("powerbank_total_referral_amount");
                }

            }

        } catch (JSONException ex) {
            ex.printStackTrace();
            // This branch is reached on malformed JSON; emptyLayout stays visible even if the
            // finally block below also shows the generation layout.
            activity.hideLoader();
            activity.navigationView.setVisibility(View.VISIBLE);
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.emptyText.setText("Something Went Wrong " + ex.toString());
            Log.d("JSONOBJSTC", ex.toString());
        } finally {
            // Example: a generation "G1" with one level-1 user who has two level-2 users, followed
            // by a referral element with amount "50", gives one tab "G1", one new entry in levels
            // and referralAmount "50". levelGroups then has one entry, so loadNewGenerationData is
            // called.
            if (activity.levels.size() > 0) {
                // levelGroups is rebuilt for each generation, so it has one entry when the last
                // generation element got as far as add, and none if that element failed after the
                // reset.
                if (activity.levelGroups.size() == 1)
                    PowerBankActivity.loadNewGenerationData(activity);
                activity.referralLayout.setVisibility(View.GONE);
                activity.generationLayout.setVisibility(View.VISIBLE);
                // The tab listener is attached only after all tabs are added, so the selection
                // made by the first addTab does not reach it.
                activity.generationsTab.setOnTabSelectedListener(new PowerBankTabListener(this));
            } else {
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.generationLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public PowerBankGenerationListener(PowerBankActivity activity) {
        this.activity = activity;
    }
}
