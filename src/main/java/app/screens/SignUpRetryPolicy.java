package app.screens;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.SignUpActivity;

/**
 * Both getters return a fixed 50000, the activity is not kept, and retry ignores its error.
 */
public class SignUpRetryPolicy implements RetryPolicy
{
    public SignUpRetryPolicy(SignUpActivity signUpActivity)
    {
    }

    @Override
    public void retry(VolleyError error) {

    }

    @Override
    public int getCurrentRetryCount() {
        return 50000;
    }

    @Override
    public int getCurrentTimeout() {
        return 50000;
    }
}
