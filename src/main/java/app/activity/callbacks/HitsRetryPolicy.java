package app.activity.callbacks;

import vallabex.world.com.activity.more.HitsActivity;

/**
 * Returns 50000 from both a() and c(). The activity argument is not kept.
 */
public class HitsRetryPolicy implements c.a.b.r {
    public HitsRetryPolicy(HitsActivity activity) {}

    @Override
    public int a() {
        return 50000;
    }

    @Override
    public void b(c.a.b.u error) {}

    @Override
    public int c() {
        return 50000;
    }
}
