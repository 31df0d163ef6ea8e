package app.ui.listeners;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.home.VideoDetailsActivity;

/**
 * Both getCurrentTimeout() and getCurrentRetryCount() return the same fixed 50000, and retry() discards the error it is given.
 */
public class RelatedVideosRetryPolicy implements RetryPolicy {

    public RelatedVideosRetryPolicy(VideoDetailsActivity videoDetailsActivity) {
    }

    @Override
    public int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public void retry(VolleyError error) {
    }

    @Override
    public int getCurrentRetryCount() {
        return 50000;
    }
}
