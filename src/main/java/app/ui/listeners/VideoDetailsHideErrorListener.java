package app.ui.listeners;

import android.view.View;

import vallabex.world.com.activity.home.VideoDetailsActivity;

/**
 * On a failed request the season tabs are hidden, the same as for an empty response.
 */
public class VideoDetailsHideErrorListener implements c.a.b.p.a {
    public final VideoDetailsActivity activity;

    public VideoDetailsHideErrorListener(VideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.b.u volleyError) {
        activity.seasonTabs.setVisibility(View.GONE);
    }
}
