/*
 * On a Volley error it only calls hideLoader on the HitsActivity it was built with, so the loader
 * does not stay up after a failure.
 */
package app.activity.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.more.HitsActivity;

public class HitsWalletErrorListener implements Response.ErrorListener {
    public final HitsActivity activity;

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideLoader();
    }

    public HitsWalletErrorListener(HitsActivity hitsActivity) {
        activity = hitsActivity;
    }
}
