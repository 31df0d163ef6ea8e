/*
 * Submits a referral ID typed into a dialog for PowerBankActivity and reacts to the server's
 * reply. On click, if the input is non-empty and differs from the activity's userId, it swaps the
 * submit button for the progress bar. It then posts the security id, token, user_id and
 * referral_id to powerbankReferralUrl. The reply holds one message code per array entry: "1"
 * closes the dialog and opens the payments dialog, while "0" and "2" restore the button and show
 * an explanation. Parse and network errors restore the button and show a toast.
 */
package app.activity.callbacks;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import app.api.ApiUrls;
import app.util.LogHelper;
import support.base.compat.helpers.AppUtils;

import vallabex.world.com.R;
import vallabex.world.com.activity.more.PowerBankActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class ReferralClickListener implements View.OnClickListener {
    public final PowerBankActivity activity;
    /**
     * Hidden while a request is pending and shown again on every outcome except code "1".
     */
    public final Button submitButton;
    public final EditText referralInput;
    public final TextView messageView;
    public final Dialog dialog;
    public final ProgressBar progressBar;

    public ReferralClickListener(PowerBankActivity powerBankActivity, EditText editText, ProgressBar progressBar, Button button, TextView textView, Dialog dialog) {
        this.activity = powerBankActivity;
        this.referralInput = editText;
        this.progressBar = progressBar;
        this.submitButton = button;
        this.messageView = textView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Empty input, or input equal to the user's own userId, does nothing: no request is sent
        // and no view changes.
        if (!this.referralInput.getText().toString().equals("") && !this.activity.userId.equals(this.referralInput.getText().toString())) {
            // A new request queue is created on each click that passes the check above.
            RequestQueue requestQueue = AppUtils.newRequestQueue(this.activity);
            // The submit button is hidden before sending, so it cannot be pressed again until a
            // reply or an error brings it back.
            this.progressBar.setVisibility(View.VISIBLE);
            this.submitButton.setVisibility(View.GONE);
            this.messageView.setVisibility(View.GONE);
            Request<String> request = new StringRequest(Request.Method.POST, ApiUrls.powerbankReferralUrl, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d("JSONOBJSTC", response.toString());
                    try {
                        JSONArray jsonArray = new JSONArray(response);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String message = jsonArray.getJSONObject(i).getString("message");
                            // Only "1", "0" and "2" are handled. Any other message matches no
                            // branch, so the progress bar stays visible and the button stays
                            // hidden.
                            if (message.equalsIgnoreCase("1")) {
                                // Success closes the dialog and opens the payments dialog.
                                ReferralClickListener.this.dialog.dismiss();
                                ReferralClickListener.this.activity.showPaymentsDialog();
                            } else if (message.equalsIgnoreCase("0")) {
                                ReferralClickListener.this.progressBar.setVisibility(View.GONE);
                                ReferralClickListener.this.submitButton.setVisibility(View.VISIBLE);
                                ReferralClickListener.this.messageView.setVisibility(View.VISIBLE);
                                ReferralClickListener.this.messageView.setText("Referral ID Doesn't Exists");
                            } else if (message.equalsIgnoreCase("2")) {
                                ReferralClickListener.this.progressBar.setVisibility(View.GONE);
                                ReferralClickListener.this.submitButton.setVisibility(View.VISIBLE);
                                ReferralClickListener.this.messageView.setVisibility(View.VISIBLE);
                                // The text quotes the entered ID, so it must be built before the
                                // field is cleared on the next statement; otherwise the quoted ID
                                // would be empty.
                                ReferralClickListener.this.messageView.setText(ReferralClickListener.this.referralInput.getText().toString()
                                        + " has already maximum members, please use different ID");
                                ReferralClickListener.this.referralInput.setText("");
                            }
                        }
                    } catch (JSONException error) {
                        // On a parse failure the message view stays hidden, unlike codes "0" and
                        // "2"; only the toast reports the problem.
                        ReferralClickListener.this.progressBar.setVisibility(View.GONE);
                        ReferralClickListener.this.submitButton.setVisibility(View.VISIBLE);
                        Log.d("errorinthedar", error.toString());
                        // The toast joins a fixed prefix with the exception text. The "1." prefix
                        // marks a parse failure and the "2." prefix marks a network failure.
                        Toast.makeText(ReferralClickListener.this.activity, LogHelper.message("Referral ID Doesn't Exists 1. ").append(error.toString()).toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    ReferralClickListener.this.progressBar.setVisibility(View.GONE);
                    ReferralClickListener.this.submitButton.setVisibility(View.VISIBLE);
                    Log.d("errorinthedar", volleyError.toString());
                    Toast.makeText(ReferralClickListener.this.activity, LogHelper.message("Referral ID Doesn't Exists 2. ").append(volleyError.toString()).toString(), Toast.LENGTH_SHORT).show();
                }
            }) {
                @Override
                public Map<String, String> getParams() {
                    HashMap<String, String> hashMap = new HashMap<>();
                    // Each resource string is used twice: as the form key, and as the preferences
                    // key whose saved value is sent.
                    hashMap.put(ReferralClickListener.this.activity.getResources().getString(R.string.security_id), ReferralClickListener.this.activity.preferences.readString(ReferralClickListener.this.activity.getResources().getString(R.string.security_id)));
                    hashMap.put(ReferralClickListener.this.activity.getResources().getString(R.string.security_token), ReferralClickListener.this.activity.preferences.readString(ReferralClickListener.this.activity.getResources().getString(R.string.security_token)));
                    hashMap.put("user_id", ReferralClickListener.this.activity.userId);
                    // The referral ID is read from the input when Volley builds the request body,
                    // not taken from the earlier check.
                    hashMap.put("referral_id", ReferralClickListener.this.referralInput.getText().toString());
                    return hashMap;
                }
            };
            // getCurrentTimeout() and getCurrentRetryCount() both return 50000; retry(VolleyError) ignores the error.
            request.setRetryPolicy(new RetryPolicy() {
                @Override
                public void retry(VolleyError volleyError) {
                }

                @Override
                public int getCurrentTimeout() {
                    // Volley reads this value in milliseconds, so each attempt waits up to 50
                    // seconds.
                    return 50000;
                }

                @Override
                public int getCurrentRetryCount() {
                    return 50000;
                }
            });
            // Adding the request to the queue starts it. Volley delivers the callbacks above on
            // the main thread, which is why they can change views directly.
            requestQueue.add(request);
        }
    }
}
