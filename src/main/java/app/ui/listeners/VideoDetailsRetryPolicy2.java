package app.ui.listeners;

import vallabex.world.com.activity.home.VideoDetailsActivity;

/**
 * Both a() and c() return the same fixed 50000, and b() discards the error it is given.
 */
public class VideoDetailsRetryPolicy2 implements c.a.b.r {

    public VideoDetailsRetryPolicy2(VideoDetailsActivity videoDetailsActivity) {
    }

    @Override
    public int a() {
        return 50000;
    }

    @Override
    public void b(c.a.b.u error) {
    }

    @Override
    public int c() {
        return 50000;
    }
}
