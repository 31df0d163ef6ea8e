package app.activity.callbacks;

import vallabex.world.com.activity.more.RedeemCashActivity;

/**
 * The activity argument is ignored; a() and c() both return 50000 and b() does nothing.
 */
public class RedeemCashNoTimeoutPolicy implements c.a.b.r {
    public RedeemCashNoTimeoutPolicy(RedeemCashActivity redeemCashActivity) {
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
