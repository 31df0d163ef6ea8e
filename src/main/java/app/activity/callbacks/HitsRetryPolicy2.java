package app.activity.callbacks;

import c.a.b.r;
import c.a.b.u;

import vallabex.world.com.activity.more.HitsActivity;

/**
 * Fixed values only: a and c both return 50000, b ignores any error, and the activity argument is
 * not kept.
 */
public class HitsRetryPolicy2 implements r {
    public HitsRetryPolicy2(HitsActivity hitsActivity) {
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
    public void b(u error) {
    }
}
