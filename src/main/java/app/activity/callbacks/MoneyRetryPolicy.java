package app.activity.callbacks;

import vallabex.world.com.activity.more.MoneyActivityNew;

/**
 * Returns 50000 from both a() and c(). The activity argument is not kept.
 */
public class MoneyRetryPolicy implements c.a.b.r {
    public MoneyRetryPolicy(MoneyActivityNew activity) {}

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
