/*
 * On a failed sign-up request, shows the sign-up button again and hides the progress bar so the
 * form can be resubmitted; the error is not shown to the user.
 */
package app.screens;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.SignUpActivity;

public class SignUpErrorListener implements Response.ErrorListener {
    public final SignUpActivity signUpActivity;

    public SignUpErrorListener(SignUpActivity signUpActivity) {
        this.signUpActivity = signUpActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        signUpActivity.signUpButton.setVisibility(View.VISIBLE);
        signUpActivity.progressBar.setVisibility(View.GONE);
    }
}
