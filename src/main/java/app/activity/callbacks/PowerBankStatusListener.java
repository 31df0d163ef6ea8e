/*
 * Reads a status array returned for PowerBankActivity. For each entry whose gn_status is the
 * string "1", it starts a fresh PowerBankActivity and finishes the current one so the screen
 * reloads. Any other status shows a toast, and a body that is not a JSON array, or an entry
 * without gn_status, is only logged.
 */
package app.activity.callbacks;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import vallabex.world.com.activity.more.PowerBankActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PowerBankStatusListener implements Response.Listener<String> {

    public final PowerBankActivity activity;

    public PowerBankStatusListener(final PowerBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideLoader();
        Log.d("JSONOBJSTC", "GENERATION TREE " + response);
        try {
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String status = jsonObject.getString("gn_status");
                // The comparison is exact, so "01" or " 1" counts as a failure.
                if (status.equals("1")) {
                    activity.startActivity(new Intent(activity, PowerBankActivity.class));
                    activity.finish();
                } else {
                    Toast.makeText(activity, "Facing some technical issue! Please try after some time", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.hideLoader();
            Log.d("JSONOBJSTC", e.toString());
        }
    }
}
