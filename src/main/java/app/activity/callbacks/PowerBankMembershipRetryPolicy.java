package app.activity.callbacks;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.more.PowerBankActivity;

/**
 * getCurrentTimeout() and getCurrentRetryCount() both return the fixed 50000; retry(VolleyError) does nothing with the error.
 */
public class PowerBankMembershipRetryPolicy implements RetryPolicy {
    public PowerBankMembershipRetryPolicy(PowerBankActivity powerBankActivity) {
    }

    @Override
    public void retry(VolleyError volleyError) {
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
