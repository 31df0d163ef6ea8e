package app.ui.listeners;

import vallabex.world.com.activity.home.VideoDetailsActivity;

public class VideoDetailsErrorListener implements c.a.b.p.a {

    public VideoDetailsErrorListener(VideoDetailsActivity videoDetailsActivity) {
    }

    /**
     * The error is dropped without any effect.
     */
    @Override
    public void a(c.a.b.u error) {
    }
}
