package app.home.content;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.home.fragment.HomeFragment;

/**
 * Both getters return a fixed 50000, and retry throws the error back, so the request fails.
 */
public class HomeRetryPolicy implements RetryPolicy {
    public HomeRetryPolicy(HomeFragment fragment) {}

    @Override
    public int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        throw error;
    }

    @Override
    public int getCurrentRetryCount() {
        return 50000;
    }
}
