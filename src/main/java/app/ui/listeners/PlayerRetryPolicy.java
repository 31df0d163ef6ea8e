package app.ui.listeners;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.home.PlayerActivity;

/**
 * Fixed policy: getCurrentTimeout() and getCurrentRetryCount() both return 50000, and retry() ignores the error.
 */
public class PlayerRetryPolicy implements RetryPolicy {
    public PlayerRetryPolicy(PlayerActivity activity) {

    }

    @Override
    public int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 50000;
    }

    @Override
    public void retry(VolleyError volleyError) {

    }
}
