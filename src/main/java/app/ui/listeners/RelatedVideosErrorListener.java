/*
 * Volley error listener without state; the constructor discards the VideoDetailsActivity it
 * receives.
 */
package app.ui.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.home.VideoDetailsActivity;

/**
 * Holds no fields, so one instance behaves like any other.
 */
public class RelatedVideosErrorListener implements Response.ErrorListener {

    public RelatedVideosErrorListener(VideoDetailsActivity videoDetailsActivity) {
    }

    /**
     * The error is dropped without any effect.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
