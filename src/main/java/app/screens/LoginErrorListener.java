package app.screens;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import c.a.b.p;
import c.a.b.u;

import vallabex.world.com.activity.LoginActivity;

public class LoginErrorListener implements p.a {
    public final LoginActivity loginActivity;

    public LoginErrorListener(LoginActivity loginActivity)
    {
        this.loginActivity = loginActivity;
    }

    /**
     * Shows the error text in a toast and restores the login button so another attempt can be
     * made.
     */
    @Override
    public void a(u error)
    {
        Log.d("jdhfkshfkds",error.toString());
        Toast.makeText(loginActivity,"Unable to Connect "+error.toString(),Toast.LENGTH_SHORT).show();
        loginActivity.loginButton.setVisibility(View.VISIBLE);
        loginActivity.progressBar.setVisibility(View.GONE);
    }
}
