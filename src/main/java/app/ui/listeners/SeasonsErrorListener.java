/*
 * When the seasons request fails, hides the season tab strip on the video details screen; no other
 * error handling is done, and no retry is made here.
 */
package app.ui.listeners;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.home.VideoDetailsActivity;

public class SeasonsErrorListener implements Response.ErrorListener {
    public final VideoDetailsActivity activity;

    public SeasonsErrorListener(VideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.seasonTabs.setVisibility(View.GONE);
    }
}
