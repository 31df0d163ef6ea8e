package app.activity.callbacks;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.more.PowerBankActivity;

/**
 * getCurrentTimeout() and getCurrentRetryCount() both return 50000 and retry(VolleyError) ignores the error. The activity argument is not kept.
 */
public class PowerBankNextGenerationRetryPolicy implements RetryPolicy {
    public PowerBankNextGenerationRetryPolicy(PowerBankActivity activity) {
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
