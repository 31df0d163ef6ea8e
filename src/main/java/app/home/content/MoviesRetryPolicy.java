package app.home.content;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Both getters return a fixed 50000, and error callbacks do nothing.
 */
public class MoviesRetryPolicy implements RetryPolicy {
    public MoviesRetryPolicy(MoviesFragment fragment) {}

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
