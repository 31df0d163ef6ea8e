package app.activity.callbacks;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.more.ProfileActivity;

/**
 * Fixed values: getCurrentTimeout() and getCurrentRetryCount() return 50000, retry(VolleyError) ignores errors, and the activity argument is unused.
 */
public class ProfileUpdateRetryPolicy implements RetryPolicy {
    public ProfileUpdateRetryPolicy(ProfileActivity profileActivity) {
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
