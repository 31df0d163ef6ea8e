/*
 * Volley error callback for the video details download request; its constructor keeps nothing and
 * onErrorResponse takes no action.
 */
package app.ui.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.home.VideoDetailsActivity;

public class DownloadErrorListener implements Response.ErrorListener {
    public DownloadErrorListener(VideoDetailsActivity videosActivity) {

    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
