/*
 * Handles sign-in and a two-step password reset against the server, all through Volley POST
 * requests. Sign-in passes the trimmed user ID and password to separate request and listener
 * classes that receive this activity. The reset flow is chained: forgotPassword asks for an OTP,
 * and on a "1" reply it stores the user ID in the userId field and opens showOtpDialog, whose
 * request sends that ID with the typed OTP. Both reset requests also send the saved security ID
 * and token, and both dialogs share the dialog field, so only the latest one is tracked.
 */
package vallabex.world.com.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import support.base.compat.helpers.AppUtils;

import app.util.LogHelper;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import app.api.ApiUrls;
import app.api.StatusPrefs;
import app.screens.LoginErrorListener;
import app.screens.LoginRequest;
import app.screens.LoginResponseListener;
import app.screens.LoginRetryPolicy;

import com.google.android.material.textfield.TextInputEditText;

import vallabex.world.com.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {
    public TextInputEditText userIdInput,passwordInput;
    public Button loginButton;
    public ProgressBar progressBar;
    public StatusPrefs prefHelper;
    public String otp = "";
    /**
     * The reset dialog currently open; forgotPassword and showOtpDialog each overwrite it.
     */
    public Dialog dialog;
    /**
     * User ID accepted by the forgot-password step, read later by the OTP request when its
     * parameters are built.
     */
    public String userId = "";
    /**
     * Builds and shows a small untitled message box with the given text and button label, and
     * returns it so a caller can dismiss it. Both bt_getcode and bt_close only dismiss it, and
     * back or an outside touch also cancels it.
     */
    public static Dialog showInfoDialog(final Context context, final String message, final String button){
        final Dialog infoDialog = new Dialog(context);
        infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        infoDialog.setContentView(R.layout.dialog_about_no_stream);
        infoDialog.setCancelable(true);
        // A transparent window background leaves only the layout's own drawn shape visible.
        infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView infoText = infoDialog.findViewById(R.id.dataBinding);
        TextView infoButton = infoDialog.findViewById(R.id.txtBack);
        infoButton.setText(button);
        infoText.setText(message);
        // Copies the current window attributes and changes only width and height to wrap the
        // content, keeping every other attribute.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(infoDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        infoDialog.findViewById(R.id.bt_getcode).setOnClickListener(v -> {
            infoDialog.dismiss();

        });
        infoDialog.findViewById(R.id.bt_close).setOnClickListener(v -> {
            infoDialog.dismiss();
        });
        infoDialog.show();
        // Applied after show(), so the size change is made on the window as it is displayed.
        infoDialog.getWindow().setAttributes(layoutParams);
        return infoDialog;
    }

    /**
     * Reuses the forgot-password layout as an OTP form: the first field takes the OTP and the
     * second is hidden. It expects userId to have been set by forgotPassword first, because the
     * request sends that value as user_id.
     */
    public void showOtpDialog() {
        dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // This sizes the activity's window, not the dialog's, to fill the screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Anchors the dialog to the bottom edge of the screen.
        wlp.gravity = Gravity.BOTTOM;
        // Clears only the dim bit, by AND with its complement, so the screen behind is not
        // darkened and the other flags stay as they were.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        // This later call overrides the earlier setCancelable(true), so back and outside touches
        // do not cancel the dialog by themselves; back is handled by the key listener below.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_forgot_pass);
        Button btnSave = dialog.findViewById(R.id.button_submit);
        Button btnCancel = dialog.findViewById(R.id.button_cancel);
        EditText otpInput = dialog.findViewById(R.id.txtPass);
        EditText confirmInput = dialog.findViewById(R.id.txtCPass);
        TextView main = dialog.findViewById(R.id.txtMain);
        main.setText("OTP has been sent to registered mobile number!");
        otpInput.setHint("Please Enter OTP");

        confirmInput.setVisibility(View.GONE);
        ProgressBar progressBar = dialog.findViewById(R.id.progressBar);
        btnSave.setOnClickListener(v -> {
            // With an empty OTP the tap does nothing and no request is sent; the text is not
            // trimmed, so a space counts as input.
            if (!otpInput.getText().toString().equals("")) {
                    // The server checks the OTP; it is never sent to the app.
                    btnSave.setVisibility(View.GONE);
                    // Hiding submit while the request runs stops a second tap from sending a
                    // duplicate request.
                    progressBar.setVisibility(View.VISIBLE);
                    // Confirm the OTP on the server (POST)
                    RequestQueue requestQueue = AppUtils.newRequestQueue(getApplicationContext());
                    Request<String> stringRequest = new com.android.volley.toolbox.StringRequest(Request.Method.POST,
                            ApiUrls.checkOtpUrl,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    LogHelper.info(response, LogHelper.message("WALLET "),"MONEY_W");
                                    try {
                                        // The button and progress are restored before parsing, so
                                        // the form is usable again whatever the reply holds.
                                        progressBar.setVisibility(View.GONE);
                                        btnSave.setVisibility(View.VISIBLE);

                                        // The reply is read as a JSON array of objects that each
                                        // carry a message field. Each element is handled in turn,
                                        // so an empty array only restores the button, and several
                                        // elements each give their own dialog or toast.
                                        JSONArray jsonArray = new JSONArray(response);
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                                             String message = jsonObject.getString("message");
                                            // Only the exact string "1" counts as a match; any
                                            // other value shows the mismatch toast and keeps the
                                            // dialog open for another try.
                                            if (message.equals("1")){

                                                // The OTP dialog is closed before the result box
                                                // opens, so only the result stays on screen.
                                                dialog.dismiss();
                                                showInfoDialog(LoginActivity.this,"Your Password has successfully Reset and Sent To Registered Mobile Number","OK");

                                            }else {
                                                Toast toast = Toast.makeText(LoginActivity.this, "OTP does not match. Please Resend OTP", Toast.LENGTH_SHORT);
                                                toast.show();
                                            }
                                        }
                                    } catch (JSONException e) {
                                        // Reached when the reply is not a JSON array or an element
                                        // lacks "message"; the form is restored and no message is
                                        // shown.
                                        e.printStackTrace();
                                        progressBar.setVisibility(View.GONE);
                                        btnSave.setVisibility(View.VISIBLE);

                                    }
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // On a network failure or error status only the button comes
                                    // back; the user gets no message.
                                    progressBar.setVisibility(View.GONE);
                                    btnSave.setVisibility(View.VISIBLE);

                                }
                            }) {
                        @Override
                        public Map<String, String> getParams() {
                            Map<String, String> params = new HashMap<>();

                            params.put(getResources().getString(R.string.security_id), prefHelper.readString(getResources().getString(R.string.security_id)));
                            params.put(getResources().getString(R.string.security_token), prefHelper.readString(getResources().getString(R.string.security_token)));
                            params.put("user_id", userId);
                            params.put("otp", otpInput.getText().toString());
                            return params;
                        }
                    };
                    // Each attempt waits up to 50000 ms; retry rethrows the error, so Volley makes
                    // no second attempt and the first failure goes straight to the error listener.
                    stringRequest.setRetryPolicy(new RetryPolicy() {
                        @Override
                        public int getCurrentTimeout() {
                            return 50000;
                        }

                        @Override
                        public int getCurrentRetryCount() {
                            return 50000;
                        }

                        @Override
                        public void retry(VolleyError volleyError) throws VolleyError {
                            throw volleyError;
                        }
                    });
                    requestQueue.add(stringRequest);

            }

        });


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without sending anything.
                dialog.dismiss();

            }
        });
        // Back dismisses the dialog, and returning true only for back marks it as handled so the
        // default handling does not also run; every other key passes through.
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        dialog.show();
    }

    /**
     * The View parameter gives this the signature Android needs for a layout onClick handler. It
     * builds the same bottom-anchored dialog as showOtpDialog, with the first field used for the
     * user ID or phone number.
     */
    public void forgotPassword(View view) {
        dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_forgot_pass);
        Button btnSave = dialog.findViewById(R.id.button_submit);
        Button btnCancel = dialog.findViewById(R.id.button_cancel);
        EditText userIdField = dialog.findViewById(R.id.txtPass);
        EditText confirmInput = dialog.findViewById(R.id.txtCPass);
        TextView main = dialog.findViewById(R.id.txtMain);
        main.setText("Forgot Password?");
        // Prefilled from the login screen's user ID field, untrimmed, so the user need not type it
        // again.
        userIdField.setText(userIdInput.getText().toString());

        userIdField.setHint("Please Enter Your User ID/ Phone Number");
        confirmInput.setVisibility(View.GONE);
        ProgressBar progressBar = dialog.findViewById(R.id.progressBar);
        btnSave.setOnClickListener(v -> {
            // An empty field sends nothing; the tap is ignored.
            if (!userIdField.getText().toString().equals("")) {

                btnSave.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // Request an OTP for the entered user ID (POST)
                RequestQueue requestQueue = AppUtils.newRequestQueue(getApplicationContext());
                Request<String> stringRequest = new com.android.volley.toolbox.StringRequest(Request.Method.POST,
                        ApiUrls.forgotPasswordUrl,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                LogHelper.info(response, LogHelper.message("WALLET "),"MONEY_W");
                                try {
                                    progressBar.setVisibility(View.GONE);
                                    btnSave.setVisibility(View.VISIBLE);

                                    JSONArray jsonArray = new JSONArray(response);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        String message = jsonObject.getString("message");
                                        // "1" means the user exists. The dismiss must come first
                                        // because showOtpDialog replaces the shared dialog field,
                                        // and userId must be set before it, since the OTP request
                                        // reads that field.
                                        if (message.equals("1")){
                                            dialog.dismiss();
                                            userId = userIdField.getText().toString();
                                            showOtpDialog();
                                        }else {
                                            // Any other message shows "No User Found" while the
                                            // forgot-password dialog stays open for correction.
                                            showInfoDialog(LoginActivity.this,"No User Found","OK");
                                        }

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    progressBar.setVisibility(View.GONE);
                                    btnSave.setVisibility(View.VISIBLE);

                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                progressBar.setVisibility(View.GONE);
                                btnSave.setVisibility(View.VISIBLE);

                            }
                        }) {
                    @Override
                    public Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();

                        params.put(getResources().getString(R.string.security_id), prefHelper.readString(getResources().getString(R.string.security_id)));
                        params.put(getResources().getString(R.string.security_token), prefHelper.readString(getResources().getString(R.string.security_token)));
                        // Read from the field when Volley builds the body, not when the button was
                        // tapped.
                        params.put("user_id", userIdField.getText().toString());
                        return params;
                    }
                };
                stringRequest.setRetryPolicy(new RetryPolicy() {
                    @Override
                    public int getCurrentTimeout() {
                        return 50000;
                    }

                    @Override
                    public int getCurrentRetryCount() {
                        return 50000;
                    }

                    @Override
                    public void retry(VolleyError volleyError) throws VolleyError {
                        throw volleyError;
                    }
                });
                requestQueue.add(stringRequest);
            }

        });


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        prefHelper = new StatusPrefs(this);

        userIdInput = findViewById(R.id.txtUserID);
        passwordInput = findViewById(R.id.txtPassWord);
        progressBar = findViewById(R.id.progress_bar);
        loginButton = findViewById(R.id.btn_login);
        // Colours the bar from the bottomnavigationbgcolor resource, the same call SignUpActivity
        // makes.
        AppUtils.setBarColor(this,R.color.bottomnavigationbgcolor);

        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must be non-empty after trimming; otherwise the tap is ignored
                // without a message.
                if (!(userIdInput.getText().toString().trim().equals("") ||
                        passwordInput.getText().toString().trim().equals(""))) {

                    final String userid = userIdInput.getText().toString().trim();
                    final String password = passwordInput.getText().toString().trim();
                    // The button is hidden to prevent duplicate sign-in requests; the listener
                    // classes get this activity, through which they can reach these public views.
                    loginButton.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);

                    RequestQueue requestQueue = AppUtils.newRequestQueue(LoginActivity.this);
                    Request<String> stringRequest = new LoginRequest(LoginActivity.this, Request.Method.POST,
                            ApiUrls.loginUrl,
                            new LoginResponseListener(LoginActivity.this),
                            new LoginErrorListener(LoginActivity.this),
                            userid, password

                    );
                    // Sign-in uses its own retry-policy class rather than the inline policies of
                    // the reset requests.
                    stringRequest.setRetryPolicy(new LoginRetryPolicy(LoginActivity.this));
                    requestQueue.add(stringRequest);
                }

            }
        });
    }

    /**
     * Opens the sign-up screen and finishes this one, so back from sign-up cannot return here;
     * SignUpActivity starts a new login screen instead.
     */
    public void signUp(View view){

        startActivity(new Intent(getApplicationContext(),SignUpActivity.class));
        finish();
    }
}
