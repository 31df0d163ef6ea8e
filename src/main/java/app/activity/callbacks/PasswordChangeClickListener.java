/*
 * Checks a new password typed twice on the profile screen and, when both fields are non-empty and
 * match, posts it to ApiUrls.changePasswordUrl with Volley. onClick swaps the submit button for
 * the progress bar; the success listener, its JSON-error branch and the error listener each swap
 * them back. The response array is scanned for an object whose message is "1", which closes
 * passwordDialog and shows a toast. The request body carries the stored security id and token, the
 * activity's userId and the password.
 */
package app.activity.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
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
import vallabex.world.com.activity.more.ProfileActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PasswordChangeClickListener implements View.OnClickListener {

    public final ProfileActivity activity;
    public final EditText passwordInput;
    public final EditText confirmInput;
    public final Button submitButton;
    public final ProgressBar progressBar;

    public PasswordChangeClickListener(ProfileActivity activity, EditText passwordInput, EditText confirmInput, Button submitButton, ProgressBar progressBar) {
        this.activity = activity;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
    }

    @Override
    public void onClick(View view) {
        // An empty password does nothing at all, with no toast and no request; only a non-empty
        // mismatch reaches the toast in the else branch.
        if (!this.passwordInput.getText().toString().equals("")) {
            if (this.passwordInput.getText().toString().equals(this.confirmInput.getText().toString())) {
                this.submitButton.setVisibility(View.GONE);
                this.progressBar.setVisibility(View.VISIBLE);
                // A fresh request queue is built on every valid click. The submit button is
                // already hidden, so it cannot be pressed again until a callback restores it.
                RequestQueue requestQueue = AppUtils.newRequestQueue(this.activity.getApplicationContext());
                Request<String> request = new StringRequest(Request.Method.POST, ApiUrls.changePasswordUrl, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("MONEY_W", "WALLET " + response);
                        try {
                            // The controls are restored before parsing, so the button comes back
                            // even when no object reports success or the text is not a JSON array.
                            PasswordChangeClickListener.this.progressBar.setVisibility(View.GONE);
                            PasswordChangeClickListener.this.submitButton.setVisibility(View.VISIBLE);
                            JSONArray jsonArray = new JSONArray(response);
                            // This loop visits every element, and the break at the end of the
                            // array is its only exit.
                            for (int i = 0; ; i++) {
                                if (i >= jsonArray.length()) {
                                    break;
                                }
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                try {
                                    // Only message "1" counts as success; any other value leaves
                                    // the dialog open with no feedback. An object without a
                                    // message key throws into the ignored catch, and the loop
                                    // moves on.
                                    if (jsonObject.getString("message").equals("1")) {
                                        PasswordChangeClickListener.this.activity.passwordDialog.dismiss();
                                        Toast.makeText(PasswordChangeClickListener.this.activity, "Password Updated", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception ignored) {}
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // This repeats the restore done at the top, because the JSONException
                            // can only come from new JSONArray or getJSONObject after it.
                            PasswordChangeClickListener.this.progressBar.setVisibility(View.GONE);
                            PasswordChangeClickListener.this.submitButton.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The error listener only restores the controls; no message is shown to
                        // the user.
                        PasswordChangeClickListener.this.progressBar.setVisibility(View.GONE);
                        PasswordChangeClickListener.this.submitButton.setVisibility(View.VISIBLE);
                    }
                }) {
                    @Override
                    public Map<String, String> getParams() {
                        // These are read when getParams() runs, so the password sent is the field's text
                        // at that moment, not at click time.
                        HashMap<String, String> params = new HashMap<>();
                        params.put(PasswordChangeClickListener.this.activity.getResources().getString(R.string.security_id), PasswordChangeClickListener.this.activity.preferences.readString(PasswordChangeClickListener.this.activity.getResources().getString(R.string.security_id)));
                        params.put(PasswordChangeClickListener.this.activity.getResources().getString(R.string.security_token), PasswordChangeClickListener.this.activity.preferences.readString(PasswordChangeClickListener.this.activity.getResources().getString(R.string.security_token)));
                        params.put("user_id", PasswordChangeClickListener.this.activity.userId);
                        params.put("password", PasswordChangeClickListener.this.passwordInput.getText().toString());
                        return params;
                    }
                };
                requestQueue.add(request);
                // Assigned after requestQueue.add(request). It returns 50000 from both getCurrentTimeout() and getCurrentRetryCount().
                request.setRetryPolicy(new RetryPolicy() {
                    @Override
                    public int getCurrentTimeout() {
                        return 50000;
                    }

                    @Override
                    public void retry(VolleyError error) throws VolleyError {
                        // Rethrowing makes Volley give up on the first failure, so no retry is
                        // attempted whatever count is reported, and the error listener runs.
                        throw error;
                    }

                    @Override
                    public int getCurrentRetryCount() {
                        return 50000;
                    }
                });
            } else {
                Toast.makeText(this.activity, "Password Not Matched", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
