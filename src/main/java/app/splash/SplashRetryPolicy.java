package app.splash;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import vallabex.world.com.SplashActivity;

/**
 * Both getters return a fixed 50000, the activity argument is not kept, and retry(VolleyError) ignores its error.
 */
public class SplashRetryPolicy implements RetryPolicy {

    public SplashRetryPolicy(SplashActivity splashActivity) {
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
