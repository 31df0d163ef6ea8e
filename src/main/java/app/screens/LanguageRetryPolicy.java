package app.screens;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.ChangeLanguageActivity;

/**
 * Both getters return a fixed 50000, the activity is not kept, and retry throws the error back.
 */
public class LanguageRetryPolicy implements RetryPolicy
{
    public LanguageRetryPolicy(ChangeLanguageActivity languageActivity)
    {
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        throw error;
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
