/*
 * Handles a status reply that is a JSON array of objects with a gn_status field. It hides the
 * loader, then for each entry either reloads HitsActivity or toasts a technical-issue message.
 */
package app.activity.callbacks;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import vallabex.world.com.activity.more.HitsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HitsStatusListener implements Response.Listener<String> {
    public final HitsActivity activity;

    public HitsStatusListener(HitsActivity hitsActivity) {
        this.activity = hitsActivity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideLoader();
        Log.d("JSONOBJSTC", "GENERATION TREE " + response);
        try {
            JSONArray jsonarray = new JSONArray(response);
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonobject = jsonarray.getJSONObject(i);
                // "1" starts a new HitsActivity and finishes this one, so the screen is rebuilt
                // with fresh data. Any other value shows the toast, once per such entry.
                if (jsonobject.getString("gn_status").equals("1")) {

                    Intent login_intent = new Intent(activity, HitsActivity.class);
                    activity.startActivity(login_intent);
                    activity.finish();
                } else {
                    Toast.makeText(activity, "Facing some technical issue! Please try after some time",
                            Toast.LENGTH_SHORT).show();
                }
            }
        } catch (JSONException e) {
            // A reply that is not a JSON array, or an entry without gn_status, ends here with only
            // a log; nothing is shown to the user.
            e.printStackTrace();
            activity.hideLoader();
            Log.d("JSONOBJSTC", e.toString());
        }
    }
}
