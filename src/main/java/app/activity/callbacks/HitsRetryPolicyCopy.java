package app.activity.callbacks;

import c.a.b.r;
import c.a.b.u;

import vallabex.world.com.activity.more.HitsActivity;

/**
 * a and c both return 50000 and b ignores the error. The activity argument is unused.
 */
public class HitsRetryPolicyCopy implements r {
    public HitsRetryPolicyCopy(HitsActivity hitsActivity) {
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
