package app.activity.callbacks;

import c.a.b.r;
import c.a.b.u;

import vallabex.world.com.activity.more.PowerBankActivity;

/**
 * a and c both return 50000 and b ignores the error. The activity argument is not kept.
 */
public class PowerBankRetryPolicy3 implements r {
    public PowerBankRetryPolicy3(PowerBankActivity hitsActivity) {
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
