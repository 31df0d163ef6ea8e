package app.search;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * getCurrentTimeout() and getCurrentRetryCount() both return the same fixed value, retry ignores the error, and the fragment argument is
 * not kept.
 */
public class SearchRetryPolicy implements RetryPolicy {
    public SearchRetryPolicy(SearchDialogFragment fragment) {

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
