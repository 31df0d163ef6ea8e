/*
 * Fixed retry settings for a MoneyActivityNew request: retry() rethrows whatever error it gets, so
 * Volley makes no second attempt and passes that error on.
 */
package app.activity.callbacks;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.more.MoneyActivityNew;

/**
 * Returns 50000 from both getCurrentTimeout() and getCurrentRetryCount(). The activity argument is not kept.
 */
public class MoneyWalletRetryPolicy implements RetryPolicy {
    public MoneyWalletRetryPolicy(MoneyActivityNew activity) {}

    @Override
    public int getCurrentTimeout() {
        // In milliseconds, so each attempt waits up to 50 seconds.
        return 50000;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        throw error;
    }

    @Override
    public int getCurrentRetryCount() {
        return 50000;
    }
}
