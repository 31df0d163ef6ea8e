/*
 * Handles a Volley string response for a HitsActivity. It hides the loader, then parses the body
 * as a JSON array. For each entry whose status is "1", it shows nextLayout and writes that entry's
 * new_generation text into newGenerationText. Whatever the parse outcome, the finally block gives
 * nextLayout a HitsShiftClickListener built around this listener.
 */
package app.activity.callbacks;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;

import vallabex.world.com.activity.more.HitsActivity;

import app.util.LogHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HitsNextGenerationListener implements Response.Listener<String> {
    public final HitsActivity activity;

    @Override
    public void onResponse(String response) {
        this.activity.hideLoader();
        LogHelper.info(response, new StringBuilder().append("GENERATION TREE "), "JSONOBJSTC");
        try {
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String status = jsonObject.getString("status");
                // new_generation is read before the status check, so an entry without it throws
                // JSONException even when its status is not "1", and that ends the loop.
                String newGeneration = jsonObject.getString("new_generation");
                if (status.equals("1")) {
                    this.activity.nextLayout.setVisibility(View.VISIBLE);
                    this.activity.newGenerationText.setText(newGeneration);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.activity.hideLoader();
            Log.d("JSONOBJSTC", e.toString());
        } finally {
            // This runs in finally, so nextLayout gets its click listener even when parsing fails
            // or no entry has status "1".
            this.activity.nextLayout.setOnClickListener(new HitsShiftClickListener(this));
        }
    }

    public HitsNextGenerationListener(HitsActivity hitsActivity) {
        this.activity = hitsActivity;
    }
}
