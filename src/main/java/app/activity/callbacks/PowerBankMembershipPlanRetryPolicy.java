package app.activity.callbacks;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.more.PowerBankActivity;

/**
 * The activity argument is ignored; a() and c() both return 50000 and b() does nothing.
 */
public class PowerBankMembershipPlanRetryPolicy implements RetryPolicy {
    public PowerBankMembershipPlanRetryPolicy(PowerBankActivity powerBankActivity) {
    }

    @Override // c.a.b.r
    public int getCurrentTimeout() {
        return 50000;
    }

    @Override // c.a.b.r
    public int getCurrentRetryCount() {
        return 50000;
    }

    @Override // c.a.b.r
    public void retry(VolleyError volleyError) {
    }
}
