/*
 * Checks a referral ID typed into a dialog against the server before payment. A click posts the
 * ID, the user ID and the stored security credentials to the check_hits_referral_id endpoint. A
 * reply whose message is "1" closes the dialog and opens the activity's payment dialog. Any other
 * reply, a parse failure or a network error restores the submit button and reports that the ID
 * does not exist.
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
import support.base.compat.helpers.AppUtils;
import vallabex.world.com.R;
import vallabex.world.com.activity.more.HitsActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReferralCheckClickListener implements View.OnClickListener {
    public final HitsActivity activity;
    public final EditText referralInput;
    public final ProgressBar progressBar;
    public final Button submitButton;
    public final Dialog dialog;
    public final TextView messageView;

    public ReferralCheckClickListener(HitsActivity activity, EditText referralInput, ProgressBar progressBar, Button submitButton, Dialog referralIdDialog, TextView message) {
        this.activity = activity;
        this.referralInput = referralInput;
        this.progressBar = progressBar;
        this.submitButton = submitButton;
        this.dialog = referralIdDialog;
        this.messageView = message;
    }

    @Override
    public void onClick(View view) {
        // Empty input, or input equal to the user's own ID, is dropped without any message, and no
        // request is sent.
        if (referralInput.getText().toString().equals("") || activity.userId.equals(referralInput.getText().toString()))
            return;
        // Each accepted click creates its own queue, and hiding the submit button below keeps a
        // second check from starting while one is pending.
        RequestQueue queue = AppUtils.newRequestQueue(this.activity);
        this.progressBar.setVisibility(View.VISIBLE);
        this.submitButton.setVisibility(View.GONE);
        StringRequest request = new StringRequest(Request.Method.POST, ApiUrls.hitsBase + "check_hits_referral_id", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("JSONOBJSTC", response.toString());
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    // Elements are handled in turn, so with several elements the last one decides
                    // what ends up shown; [{"message":"0"}] leaves the dialog open with the
                    // not-found text.
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(j);

                        // A missing message key throws JSONException and leads to the toast branch
                        // below rather than the not-found text.
                        if (jsonObject.getString("message").equalsIgnoreCase("1")){
                            dialog.dismiss();
                            activity.showPaymentDialog();
                        }else{
                            progressBar.setVisibility(View.GONE);
                            submitButton.setVisibility(View.VISIBLE);
                            messageView.setVisibility(View.VISIBLE);
                            messageView.setText("Referral ID Doesn't Exists");
                        }

                    }
                } catch (JSONException exception) {
                    // Unlike the not-found branch, this leaves messageView untouched and reports
                    // through a toast tagged "1.", while network errors are tagged "2.".
                    progressBar.setVisibility(View.GONE);
                    submitButton.setVisibility(View.VISIBLE);
                    Log.d("errorinthedar", exception.toString());
                    Toast.makeText(activity, "Referral ID Doesn't Exists 1. " + exception.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                submitButton.setVisibility(View.VISIBLE);
                Log.d("errorinthedar", error.toString());
                Toast.makeText(activity, "Referral ID Doesn't Exists 2. " + error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The referral ID is read from the input when getParams() runs, so it reflects the text at
                // that time.
                params.put(activity.getResources().getString(R.string.security_id), activity.prefs.readString(activity.getResources().getString(R.string.security_id)));
                // As with the security ID, one string resource names both the form field and the
                // preference key that the value is read from.
                params.put(activity.getResources().getString(R.string.security_token), activity.prefs.readString(activity.getResources().getString(R.string.security_token)));

                params.put("user_id", activity.userId);
                params.put("referral_id", referralInput.getText().toString());

                return params;
            }
        };
        // Same fixed values as PowerBankMembershipPlanRetryPolicy and RedeemCashUploadRetryPolicy; retry(VolleyError) ignores the error.
        request.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return 50000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 50000;
            }

            @Override
            public void retry(VolleyError error) {
            }
        });
        // Adding the request starts it asynchronously; Volley runs the listeners above on the main
        // thread after onClick has returned.
        queue.add(request);
    }
}
