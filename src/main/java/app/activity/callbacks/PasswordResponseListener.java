/*
 * Handles the Volley response to a password check for ActivityInsertPassword. The body is parsed
 * as a JSON array, and each entry's message is checked. A message of "0" restores the send button,
 * hides the progress bar and shows a red "Invalid Password" toast. Any other message shows a
 * confirmation toast and calls ActivityInsertPassword.submitPayment. On a JSONException the button
 * and progress bar are restored, but no toast is shown.
 */
package app.activity.callbacks;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;

import vallabex.world.com.R;
import vallabex.world.com.activity.more.ActivityInsertPassword;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PasswordResponseListener implements Response.Listener<String> {
    public final ActivityInsertPassword activity;

    public PasswordResponseListener(ActivityInsertPassword activityInsertPassword) {
        this.activity = activityInsertPassword;
    }

    @Override
    public void onResponse(String response) {
        Log.d("JSONOBJSTC", response.toString());
        try {
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // The error_code value is not kept, but a missing key still throws JSONException
                // and sends control to the catch block.
                jsonObject.getString("error_code");
                if (jsonObject.getString("message").equalsIgnoreCase("0")) {
                    this.activity.sendButton.setVisibility(View.VISIBLE);
                    this.activity.progressBar.setVisibility(View.GONE);
                    this.activity.showToast("Invalid Password", R.color.red_800);
                } else {
                    this.activity.showToast("Password matched, sending money..", R.color.deep_purple_500);
                    // This runs once for each entry whose message is not "0", so an array with two
                    // such entries calls submitPayment twice.
                    ActivityInsertPassword.submitPayment(this.activity);
                }
                Log.d("JSONOBJSTC" + i + " ", jsonObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.activity.sendButton.setVisibility(View.VISIBLE);
            this.activity.progressBar.setVisibility(View.GONE);
        }
    }
}
