package app.activity.callbacks;

import vallabex.world.com.activity.more.ActivityInsertPassword;

/**
 * Returns 50000 from a() and c(). b() ignores the error, and the activity is not kept.
 */
public class InsertPasswordRetryPolicy implements c.a.b.r {
    public InsertPasswordRetryPolicy(ActivityInsertPassword activity) {}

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
