package app.activity.callbacks;

import c.a.b.r;
import c.a.b.u;

import vallabex.world.com.activity.more.HitsActivity;

/**
 * Fixed values only: a and c return 50000, b ignores the error, and the activity argument is
 * unused.
 */
public class HitsRetryPolicyAlt implements r {
    public HitsRetryPolicyAlt(HitsActivity hitsActivity) {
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
