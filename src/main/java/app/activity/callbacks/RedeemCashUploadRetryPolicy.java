package app.activity.callbacks;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.more.RedeemCashActivity;

/**
 * The activity argument is ignored; getCurrentTimeout() and getCurrentRetryCount() both return 50000 and retry(VolleyError) does nothing.
 */
public class RedeemCashUploadRetryPolicy implements RetryPolicy {
    public RedeemCashUploadRetryPolicy(RedeemCashActivity redeemCashActivity) {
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
