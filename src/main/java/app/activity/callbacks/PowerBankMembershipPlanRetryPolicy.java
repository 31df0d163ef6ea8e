package app.activity.callbacks;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.more.PowerBankActivity;

/**
 * The activity argument is ignored; getCurrentTimeout() and getCurrentRetryCount() both return 50000 and retry(VolleyError) does nothing.
 */
public class PowerBankMembershipPlanRetryPolicy implements RetryPolicy {
    public PowerBankMembershipPlanRetryPolicy(PowerBankActivity powerBankActivity) {
    }

    @Override // com.android.volley.RetryPolicy
    public int getCurrentTimeout() {
        return 50000;
    }

    @Override // com.android.volley.RetryPolicy
    public int getCurrentRetryCount() {
        return 50000;
    }

    @Override // com.android.volley.RetryPolicy
    public void retry(VolleyError volleyError) {
    }
}
