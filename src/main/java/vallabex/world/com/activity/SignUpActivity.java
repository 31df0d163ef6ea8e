/*
 * Collects a name, phone number and optional email and registers them with the server through a
 * Volley POST request built by separate request, listener and retry-policy classes that each
 * receive this activity. Name and phone must be non-empty; a missing one is reported in a message
 * dialog instead of sending. Back and the signUp handler both return to login by starting it
 * afresh and finishing this screen.
 */
package vallabex.world.com.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import support.base.compat.helpers.AppUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import com.google.android.material.textfield.TextInputEditText;

import app.api.ApiUrls;
import app.api.StatusPrefs;
import app.screens.SignUpErrorListener;
import app.screens.SignUpRequest;
import app.screens.SignUpResponseListener;
import app.screens.SignUpRetryPolicy;

import vallabex.world.com.R;

public class SignUpActivity extends AppCompatActivity {
    public TextInputEditText nameInput,phoneInput,emailInput;
    public Button signUpButton;
    public ProgressBar progressBar;
    public StatusPrefs prefHelper;

    /**
     * Builds the same message box as LoginActivity.showInfoDialog but returns nothing, so callers
     * cannot dismiss it themselves; its two buttons, back or an outside touch close it.
     */
    public static void showInfoDialog(final Context context, final String message, final String button){
        final Dialog infoDialog = new Dialog(context);
        infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        infoDialog.setContentView(R.layout.dialog_about_no_stream);
        infoDialog.setCancelable(true);
        infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView infoText = infoDialog.findViewById(R.id.dataBinding);
        TextView infoButton = infoDialog.findViewById(R.id.txtBack);
        infoButton.setText(button);
        infoText.setText(message);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Only width and height change to wrap the content; the other copied attributes stay as
        // they were.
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
        // Applied after show(), so the wrap size is set on the window as displayed.
        infoDialog.getWindow().setAttributes(layoutParams);
    }
    /**
     * LoginActivity.signUp finishes the login screen when it opens this one, so back starts a new
     * login screen rather than returning to an old one.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(),LoginActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        AppUtils.setBarColor(this,R.color.bottomnavigationbgcolor);
        nameInput = findViewById(R.id.txtName);
        phoneInput = findViewById(R.id.txtPhone);
        emailInput = findViewById(R.id.txtEmail);
        signUpButton = findViewById(R.id.btn_login);
        progressBar = findViewById(R.id.progress_bar);
        prefHelper = new StatusPrefs(this);
        signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name is checked before phone, so with both empty only the name message appears.
                if (!nameInput.getText().toString().equals("")){
                    if(!phoneInput.getText().toString().equals("")){
                        final String name = nameInput.getText().toString();
                        // Email is read without a check and may be sent empty.
                        final String email = emailInput.getText().toString();
                        final String phone = phoneInput.getText().toString();
                        // Hiding the button while the request runs stops a second tap from
                        // registering twice.
                        signUpButton.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);

                        RequestQueue requestQueue = AppUtils.newRequestQueue(SignUpActivity.this);
                        Request<String> stringRequest = new SignUpRequest(SignUpActivity.this, Request.Method.POST,
                                ApiUrls.registerUrl,
                                new SignUpResponseListener(SignUpActivity.this),
                                new SignUpErrorListener(SignUpActivity.this),
                                name,phone,email

                        );
                        stringRequest.setRetryPolicy(new SignUpRetryPolicy(SignUpActivity.this));
                        requestQueue.add(stringRequest);
                    }else {
                        // A missing phone number shows a message and sends nothing.
                        showInfoDialog(SignUpActivity.this,"Please Enter Phone Number","OK");

                    }
                }else {
                    showInfoDialog(SignUpActivity.this,"Please Enter Name","OK");
                }


            }
        });

    }

    /**
     * Same result as back: a fresh login screen replaces this one.
     */
    public void signUp(View view){

        startActivity(new Intent(getApplicationContext(),LoginActivity.class));
        finish();
    }
}
