package app.activity.callbacks;

import c.a.b.r;
import c.a.b.u;

import vallabex.world.com.activity.more.HitsActivity;

/**
 * a and c return 50000 and b ignores errors. The activity argument is unused.
 */
public class HitsRetryPolicyExtra implements r {
    public HitsRetryPolicyExtra(HitsActivity hitsActivity) {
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
