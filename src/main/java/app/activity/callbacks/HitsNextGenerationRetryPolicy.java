package app.activity.callbacks;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.more.HitsActivity;

/**
 * Fixed values only: getCurrentTimeout() and getCurrentRetryCount() both return 50000, retry(VolleyError) ignores any error, and the activity argument is
 * not kept.
 */
public class HitsNextGenerationRetryPolicy implements RetryPolicy {
    public HitsNextGenerationRetryPolicy(HitsActivity hitsActivity) {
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
    public void retry(VolleyError error) {
    }
}
