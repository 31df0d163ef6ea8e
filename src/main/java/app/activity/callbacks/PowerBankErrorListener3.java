package app.activity.callbacks;

import c.a.b.p.a;
import c.a.b.u;

import vallabex.world.com.activity.more.PowerBankActivity;

/**
 * Ignores every error. The activity argument is not stored, so nothing in the UI changes.
 */
public class PowerBankErrorListener3 implements a {
    public PowerBankErrorListener3(PowerBankActivity dashboardActivity) {
    }

    @Override
    public void a(u volleyError) {
    }
}
