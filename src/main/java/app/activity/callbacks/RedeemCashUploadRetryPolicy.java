package app.activity.callbacks;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.more.RedeemCashActivity;

/**
 * The activity argument is ignored; a() and c() both return 50000 and b() does nothing.
 */
public class RedeemCashUploadRetryPolicy implements RetryPolicy {
    public RedeemCashUploadRetryPolicy(RedeemCashActivity redeemCashActivity) {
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
