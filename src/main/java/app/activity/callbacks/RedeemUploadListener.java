/*
 * Handles the redeem upload reply, a JSON array of objects with a message field. A "1" toasts
 * success and restarts RedeemCashActivity, and anything else toasts a retry prompt. A reply that
 * cannot be parsed restores the buttons and progress bar the same way RedeemErrorListener does.
 */
package app.activity.callbacks;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.Response;

import vallabex.world.com.activity.more.RedeemCashActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RedeemUploadListener implements Response.Listener<String> {
    public final RedeemCashActivity activity;
    public final Button withdrawButton;
    public final ProgressBar progress;
    public final Button redeemButton;

    public RedeemUploadListener(RedeemCashActivity redeemCashActivity, Button withdrawButton, ProgressBar progress, Button redeemButton) {
        this.activity = redeemCashActivity;
        this.withdrawButton = withdrawButton;
        this.progress = progress;
        this.redeemButton = redeemButton;

    }

    @Override
    public void onResponse(String response) {
        Log.d("JSONOBJSTC", response.toString());
        try {
            JSONArray jsonarray = new JSONArray(response);
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonobject = jsonarray.getJSONObject(i);
                // On success a new RedeemCashActivity replaces this one, so nothing here restores
                // the buttons on that path.
                if (jsonobject.getString("message").equals("1")) {
                    Toast.makeText(activity, "Uploaded", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(activity.getApplicationContext(), RedeemCashActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    Toast.makeText(activity, "Not Uploaded, Please Try Again", Toast.LENGTH_SHORT).show();
                }
                // The dialog is dismissed after every entry, whichever branch ran. With an empty
                // array the loop does not run and the dialog stays open.
                activity.dialog.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Only parse failures restore the UI here: a reply that is not an array, or an entry
            // without message, ends in this block.
            withdrawButton.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
            redeemButton.setEnabled(true);
        }

    }
}
