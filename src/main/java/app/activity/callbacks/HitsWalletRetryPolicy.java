package app.activity.callbacks;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.more.HitsActivity;

/**
 * Returns the fixed value 50000 from both getCurrentTimeout() and getCurrentRetryCount(), and ignores the activity argument.
 */
public class HitsWalletRetryPolicy implements RetryPolicy {

    public HitsWalletRetryPolicy(HitsActivity activity) {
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
    public void retry(VolleyError error) throws VolleyError {
        throw error;
    }
}
