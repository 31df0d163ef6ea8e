package app.activity.callbacks;

import vallabex.world.com.activity.more.MoneyActivityNew;

/**
 * Returns 50000 from both a() and c(). b() ignores the error.
 */
public class MoneyRetryPolicy2 implements c.a.b.r {
    public MoneyRetryPolicy2(MoneyActivityNew activity) {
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
    public void b(c.a.b.u error) {
    }
}
