package app.activity.callbacks;

import vallabex.world.com.activity.more.PowerBankActivity;

/**
 * Returns 50000 from both a() and c(). b() ignores the error.
 */
public class PowerBankRetryPolicy2 implements c.a.b.r {
    public PowerBankRetryPolicy2(PowerBankActivity activity) {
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
