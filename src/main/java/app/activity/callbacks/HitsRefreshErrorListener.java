package app.activity.callbacks;

import vallabex.world.com.activity.more.HitsActivity;

/**
 * On failure only the loader is hidden. No message is shown.
 */
public class HitsRefreshErrorListener implements c.a.b.p.a {
    public final HitsActivity activity;

    @Override
    public void a(c.a.b.u error) {
        activity.hideLoader();
    }

    public HitsRefreshErrorListener(HitsActivity hitsActivity) {
        activity = hitsActivity;
    }
}
