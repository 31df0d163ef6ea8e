/*
 * Parses the power-bank plan reply for a PowerBankActivity after the loader is hidden. The body
 * must be a JSON array, and each object in it is handled in order, so with several objects later
 * ones overwrite the text set by earlier ones. Message "1" shows the plan and loads generations;
 * any other value shows a join prompt and wires the add button.
 */
package app.activity.callbacks;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;

import vallabex.world.com.activity.more.PowerBankActivity;

import app.util.LogHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PowerBankPlanCallback
        implements Response.Listener<String> {
    public final PowerBankActivity activity;

    @Override
    public void onResponse(String response) {
        activity.hideLoader();
        LogHelper.info(response, new StringBuilder().append("HITS CHECK "), "JSONOBJSTC");
        try {
            JSONArray array = new JSONArray(response);
            for (int x = 0; x < array.length(); ++x) {
                JSONObject json = array.getJSONObject(x);
                // A missing "message" or "plan" key makes getString throw JSONException, which
                // skips the remaining objects and goes to the catch.
                if (json.getString("message").equalsIgnoreCase("1")) {
                    String plan = json.getString("plan");
                    activity.emptyText.setText(plan);
                    activity.navigationView.setVisibility(View.VISIBLE);
                    activity.loadGenerations();
                } else {
                    activity.emptyLayout.setVisibility(View.VISIBLE);
                    activity.addButton.setVisibility(View.VISIBLE);
                    activity.emptyText.setText("You're Not A Power Bank member, Add membership and enjoy powerban benefits now");
                    // The listener gets this callback so it can reach the same activity.
                    activity.addButton.setOnClickListener(new PowerBankClickListener(this));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.hideLoader();
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.emptyText.setText(LogHelper.message("Something Went Wrong").append(e.toString()).toString());
            Log.d("JSONOBJSTC", e.toString());
        }
    }

    public PowerBankPlanCallback(PowerBankActivity activity) {
        this.activity = activity;
    }
}
