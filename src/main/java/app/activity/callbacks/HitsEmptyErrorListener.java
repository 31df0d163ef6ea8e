package app.activity.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.more.HitsActivity;

/**
 * Errors are ignored, and no reference to the activity is kept.
 */
public class HitsEmptyErrorListener implements Response.ErrorListener {
    public HitsEmptyErrorListener(HitsActivity hitsActivity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
