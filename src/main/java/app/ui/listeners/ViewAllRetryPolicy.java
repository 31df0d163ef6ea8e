package app.ui.listeners;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.home.ViewAllActivity;

public class ViewAllRetryPolicy implements RetryPolicy {
    public ViewAllRetryPolicy(ViewAllActivity activity) {

    }

    @Override
    public int getCurrentTimeout() {
        // Fixed policy: getCurrentTimeout() and getCurrentRetryCount() both return 50000, and retry throws the error back.
        return 50000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 50000;
    }

    @Override
    public void retry(VolleyError volleyError) throws VolleyError {
        throw volleyError;
    }
}
