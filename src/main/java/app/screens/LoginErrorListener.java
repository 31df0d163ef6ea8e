/*
 * On a failed login request, logs the error and shows it in a toast, then brings back the login
 * button and hides the progress bar so the user can try again.
 */
package app.screens;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.LoginActivity;

public class LoginErrorListener implements Response.ErrorListener {
    public final LoginActivity loginActivity;

    public LoginErrorListener(LoginActivity loginActivity)
    {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        Log.d("jdhfkshfkds",error.toString());
        Toast.makeText(loginActivity,"Unable to Connect "+error.toString(),Toast.LENGTH_SHORT).show();
        // Button and progress bar are swapped back as a pair, as in LoginResponseListener's
        // failure branches.
        loginActivity.loginButton.setVisibility(View.VISIBLE);
        loginActivity.progressBar.setVisibility(View.GONE);
    }
}
