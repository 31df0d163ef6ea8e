package app.activity.callbacks;

import vallabex.world.com.activity.more.PowerBankActivity;

/**
 * The activity argument is ignored; a() and c() both return 50000 and b() does nothing.
 */
public class PowerBankNoTimeoutPolicy implements c.a.b.r {
    public PowerBankNoTimeoutPolicy(PowerBankActivity powerBankActivity) {
    }

    @Override // c.a.b.r
    public int a() {
        return 50000;
    }

    @Override // c.a.b.r
    public int c() {
        return 50000;
    }

    @Override // c.a.b.r
    public void b(c.a.b.u volleyError) {
    }
}
