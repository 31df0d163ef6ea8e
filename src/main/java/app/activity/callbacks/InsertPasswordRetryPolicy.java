package app.activity.callbacks;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.more.ActivityInsertPassword;

/**
 * Returns 50000 from getCurrentTimeout() and getCurrentRetryCount(). retry(VolleyError) ignores the error, and the activity is not kept.
 */
public class InsertPasswordRetryPolicy implements RetryPolicy {
    public InsertPasswordRetryPolicy(ActivityInsertPassword activity) {}

    @Override
    public int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public void retry(VolleyError error) {}

    @Override
    public int getCurrentRetryCount() {
        return 50000;
    }
}
