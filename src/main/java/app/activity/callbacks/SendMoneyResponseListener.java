/*
 * Handles the send-money reply, a JSON array of objects whose "message" field is "1" on success.
 * Success shows a toast, opens MoneyActivityNew and closes the password screen. A "0", any other
 * value or unparsable JSON shows the send button again and hides the progress bar, with an error
 * toast except on a parse failure.
 */
package app.activity.callbacks;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.android.volley.Response;

import vallabex.world.com.R;
import vallabex.world.com.activity.more.ActivityInsertPassword;
import vallabex.world.com.activity.more.MoneyActivityNew;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SendMoneyResponseListener implements Response.Listener<String> {

    public final ActivityInsertPassword activity;

    public SendMoneyResponseListener(ActivityInsertPassword activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("JSONOBJSTC", response.toString());
        try {
            JSONArray jsonArray = new JSONArray(response);
            // Each element is handled in turn, so several objects can show several toasts; an
            // empty array changes nothing and leaves the progress bar showing.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // A missing "message" key throws JSONException, which lands in the catch below.
                String status = jsonObject.getString("message");
                if (status.equalsIgnoreCase("0")) {
                    this.activity.sendButton.setVisibility(View.VISIBLE);
                    this.activity.progressBar.setVisibility(View.GONE);
                    this.activity.showToast("Money Sending Error", R.color.red_800);
                } else if (status.equalsIgnoreCase("1")) {
                    this.activity.showToast("Money Sent Successful", R.color.deep_purple_500);
                    Intent intent = new Intent(this.activity.getApplicationContext(), MoneyActivityNew.class);
                    // With FLAG_ACTIVITY_CLEAR_TOP, an existing MoneyActivityNew in the task is
                    // brought forward and the screens above it are closed.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    this.activity.startActivity(intent);
                    this.activity.finish();
                } else {
                    this.activity.sendButton.setVisibility(View.VISIBLE);
                    this.activity.progressBar.setVisibility(View.GONE);
                    this.activity.showToast("Money Sending Error", R.color.red_800);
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
