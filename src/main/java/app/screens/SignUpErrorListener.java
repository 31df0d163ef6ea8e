package app.screens;

import android.view.View;

import c.a.b.p;
import c.a.b.u;

import vallabex.world.com.activity.SignUpActivity;

public class SignUpErrorListener implements p.a {
    public final SignUpActivity signUpActivity;

    public SignUpErrorListener(SignUpActivity signUpActivity) {
        this.signUpActivity = signUpActivity;
    }

    /**
     * Only restores the button and hides the spinner, and no message is shown for the failure.
     */
    @Override
    public void a(u error) {
        signUpActivity.signUpButton.setVisibility(View.VISIBLE);
        signUpActivity.progressBar.setVisibility(View.GONE);
    }
}
