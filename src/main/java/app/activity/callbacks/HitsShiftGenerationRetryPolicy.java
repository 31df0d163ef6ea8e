package app.activity.callbacks;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.more.HitsActivity;

/**
 * Fixed values only: getCurrentTimeout() and getCurrentRetryCount() return 50000, retry(VolleyError) ignores the error, and the activity argument is
 * unused.
 */
public class HitsShiftGenerationRetryPolicy implements RetryPolicy {
    public HitsShiftGenerationRetryPolicy(HitsActivity hitsActivity) {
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
