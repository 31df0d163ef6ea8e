package app.activity.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.api.ApiUrls;
import vallabex.world.com.R;
import vallabex.world.com.activity.more.ProfileActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Click handler for the change-password dialog: checks the two fields and posts the new password
 * to ApiUrls.changePasswordUrl.
 */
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
        // An empty password does nothing, not even a toast. The confirm field is only compared,
        // never checked on its own.
        if (!this.passwordInput.getText().toString().equals("")) {
            if (this.passwordInput.getText().toString().equals(this.confirmInput.getText().toString())) {
                // The button stays hidden while the request runs so it can't be pressed twice.
                // Every response and error path below brings it back.
                this.submitButton.setVisibility(View.GONE);
                this.progressBar.setVisibility(View.VISIBLE);
                c.a.b.o requestQueue = b.b.k.k.i.X0(this.activity.getApplicationContext());
                c.a.b.n request = new c.a.b.w.h_2(1, ApiUrls.changePasswordUrl, new c.a.b.p.b_2() {
                    @Override
                    public void a(Object o) {
                        String response = (String) o;
                        Log.d("MONEY_W", "WALLET " + response);
                        try {
                            // The button is restored before parsing, so it returns whatever the
                            // response says.
                            PasswordChangeClickListener.this.progressBar.setVisibility(View.GONE);
                            PasswordChangeClickListener.this.submitButton.setVisibility(View.VISIBLE);
                            JSONArray jsonArray = new JSONArray(response);
                            for (int i = 0; ; i++) {
                                if (i >= jsonArray.length()) {
                                    break;
                                }
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // An element without a message string is skipped by the inner
                                // catch, and the loop goes on.
                                try {
                                    // Only "1" closes the dialog and shows a toast. Any other
                                    // message leaves the dialog open with no feedback.
                                    if (jsonObject.getString("message").equals("1")) {
                                        PasswordChangeClickListener.this.activity.passwordDialog.dismiss();
                                        Toast.makeText(PasswordChangeClickListener.this.activity, "Password Updated", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception ignored) {}
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            PasswordChangeClickListener.this.progressBar.setVisibility(View.GONE);
                            PasswordChangeClickListener.this.submitButton.setVisibility(View.VISIBLE);
                        }
                    }
                }, new c.a.b.p.a() {
                    @Override
                    public void a(c.a.b.u error) {
                        PasswordChangeClickListener.this.progressBar.setVisibility(View.GONE);
                        PasswordChangeClickListener.this.submitButton.setVisibility(View.VISIBLE);
                    }
                }) {
                    @Override
                    public Map<String, String> g() {
                        // These are read when g() runs, so the password sent is the field's text
                        // at that moment, not at click time.
                        HashMap<String, String> params = new HashMap<>();
                        params.put(PasswordChangeClickListener.this.activity.getResources().getString(R.string.security_id), PasswordChangeClickListener.this.activity.preferences.readString(PasswordChangeClickListener.this.activity.getResources().getString(R.string.security_id)));
                        params.put(PasswordChangeClickListener.this.activity.getResources().getString(R.string.security_token), PasswordChangeClickListener.this.activity.preferences.readString(PasswordChangeClickListener.this.activity.getResources().getString(R.string.security_token)));
                        params.put("user_id", PasswordChangeClickListener.this.activity.userId);
                        params.put("password", PasswordChangeClickListener.this.passwordInput.getText().toString());
                        return params;
                    }
                };
                requestQueue.a(request);
                // Assigned after requestQueue.a(request). It returns 50000 from both a() and c().
                request.n_2 = new c.a.b.r() {
                    @Override
                    public int a() {
                        return 50000;
                    }

                    @Override
                    public void b(c.a.b.u error) {}

                    @Override
                    public int c() {
                        return 50000;
                    }
                };
            } else {
                // A mismatch leaves the button and progress bar as they were.
                Toast.makeText(this.activity, "Password Not Matched", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
