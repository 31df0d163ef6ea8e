/*
 * Volley retry policy that takes a PowerBankActivity but keeps nothing from it. Volley reads the
 * timeout in milliseconds, so each attempt may wait up to 50 seconds.
 */
package app.activity.callbacks;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.more.PowerBankActivity;

/**
 * Returns 50000 from both getCurrentTimeout() and getCurrentRetryCount(). retry(VolleyError) ignores the error.
 */
public class PowerBankAccountsRetryPolicy implements RetryPolicy {
    public PowerBankAccountsRetryPolicy(PowerBankActivity activity) {
    }

    @Override
    public int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 50000;
    }

    /**
     * Returning without throwing tells Volley the request may be tried again.
     */
    @Override
    public void retry(VolleyError error) {
    }
}
