package app.activity.callbacks;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.more.ActivityInsertPassword;

/**
 * getCurrentTimeout() and getCurrentRetryCount() both return the fixed 50000; retry throws the error back, so the request fails.
 */
public class SendMoneyRetryPolicy implements RetryPolicy {
    public SendMoneyRetryPolicy(ActivityInsertPassword activityInsertPassword) {
    }

    @Override
    public void retry(VolleyError volleyError) throws VolleyError {
        throw volleyError;
    }

    @Override
    public int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 50000;
    }
}
