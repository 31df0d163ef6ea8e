package app.activity.callbacks;

import vallabex.world.com.activity.more.HitsActivity;

/**
 * Errors are ignored, and no reference to the activity is kept.
 */
public class HitsEmptyErrorListener implements c.a.b.p.a {
    public HitsEmptyErrorListener(HitsActivity hitsActivity) {
    }

    @Override
    public void a(c.a.b.u error) {
    }
}
