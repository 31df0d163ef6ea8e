package app.ui.listeners;

import vallabex.world.com.activity.home.VideoDetailsActivity;

/**
 * Fixed policy: a() and c() both return 50000, and b() ignores the error.
 */
public class VideoDetailsRetryPolicy implements c.a.b.r {
    public VideoDetailsRetryPolicy(VideoDetailsActivity activity) {

    }

    @Override
    public int a() {
        return 50000;
    }

    @Override
    public int c() {
        return 50000;
    }

    @Override
    public void b(c.a.b.u volleyError) {

    }
}
