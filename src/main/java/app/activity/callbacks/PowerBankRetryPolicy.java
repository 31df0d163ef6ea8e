package app.activity.callbacks;

import vallabex.world.com.activity.more.PowerBankActivity;

/**
 * a() and c() both return the fixed 50000; b() does nothing with the error.
 */
public class PowerBankRetryPolicy implements c.a.b.r {
    public PowerBankRetryPolicy(PowerBankActivity powerBankActivity) {
    }

    @Override
    public void b(c.a.b.u volleyError) {
    }

    @Override
    public int a() {
        return 50000;
    }

    @Override
    public int c() {
        return 50000;
    }
}
