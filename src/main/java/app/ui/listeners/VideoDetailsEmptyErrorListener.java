package app.ui.listeners;

import vallabex.world.com.activity.home.VideoDetailsActivity;

/**
 * Errors are ignored; nothing is logged or shown to the user.
 */
public class VideoDetailsEmptyErrorListener implements c.a.b.p.a {
    public VideoDetailsEmptyErrorListener(VideoDetailsActivity videosActivity) {

    }

    @Override
    public void a(c.a.b.u volleyError) {

    }
}
