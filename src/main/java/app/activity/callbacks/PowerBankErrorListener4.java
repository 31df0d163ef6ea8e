package app.activity.callbacks;

import vallabex.world.com.activity.more.PowerBankActivity;

public class PowerBankErrorListener4 implements c.a.b.p.a {
    public final PowerBankActivity activity;

    public PowerBankErrorListener4(PowerBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.b.u error) {
        // Any error just hides progress; nothing is shown and the error is ignored.
        this.activity.hideProgress();
    }
}
