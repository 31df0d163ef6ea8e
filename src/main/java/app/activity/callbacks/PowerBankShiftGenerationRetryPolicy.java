/*
 * Volley retry policy with a 50-second timeout per attempt that never retries, because retry
 * rethrows the error it is given.
 */
package app.activity.callbacks;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.more.PowerBankActivity;

/**
 * Fixed retry policy: both getters return 50000, and retry keeps no state.
 */
public class PowerBankShiftGenerationRetryPolicy
        implements RetryPolicy {
    @Override
    public int getCurrentRetryCount() {
        return 50000;
    }

    @Override
    public int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public void retry(VolleyError volleyError) throws VolleyError {
        // Throwing ends Volley's attempt loop, so after one try the error goes to the request's
        // error listener.
        throw volleyError;
    }

    /**
     * The activity argument is accepted but not stored.
     */
    public PowerBankShiftGenerationRetryPolicy(PowerBankActivity activity) {
    }
}
