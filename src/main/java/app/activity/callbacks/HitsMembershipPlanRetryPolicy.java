package app.activity.callbacks;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.more.HitsActivity;

/**
 * getCurrentTimeout() and getCurrentRetryCount() both return 50000 and retry(VolleyError) ignores the error. The activity argument is unused.
 */
public class HitsMembershipPlanRetryPolicy implements RetryPolicy {
    public HitsMembershipPlanRetryPolicy(HitsActivity hitsActivity) {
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
