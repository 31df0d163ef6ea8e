package app.ui.listeners;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.home.VideoDetailsActivity;

/**
 * Both getCurrentTimeout() and getCurrentRetryCount() return the same fixed 50000, and retry throws back the error it is given.
 */
public class DownloadRetryPolicy implements RetryPolicy {

    public DownloadRetryPolicy(VideoDetailsActivity videoDetailsActivity) {
    }

    @Override
    public int getCurrentTimeout() {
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
