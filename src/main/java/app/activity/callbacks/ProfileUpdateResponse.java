/*
 * Handles the profile-update reply. Before parsing it hides the progress bar and shows the
 * cash-out button, then it shows a "Profile Updated" toast for each array entry whose message is
 * "1". Entries without a message are skipped silently. A reply that is not a JSON array just
 * repeats the same two visibility changes.
 */
package app.activity.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import vallabex.world.com.activity.more.ProfileActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileUpdateResponse implements Response.Listener<String> {
    public final ProfileActivity activity;

    @Override
    public void onResponse(String response) {
        Log.d("MONEY_W", "WALLET " + response);
        try {
            activity.progressBar.setVisibility(View.GONE);
            activity.cashOutButton.setVisibility(View.VISIBLE);
            JSONArray array = new JSONArray(response);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                try {
                    String s = object.getString("message");
                    // Any other message value, such as "0", gives the user no feedback.
                    if (s.equals("1"))
                        Toast.makeText(activity, "Profile Updated", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.progressBar.setVisibility(View.GONE);
            activity.cashOutButton.setVisibility(View.VISIBLE);
        }
    }

    public ProfileUpdateResponse(ProfileActivity activity) {
        this.activity = activity;
    }
}
