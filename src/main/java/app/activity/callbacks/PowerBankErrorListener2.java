package app.activity.callbacks;

import android.widget.Toast;

import vallabex.world.com.activity.more.PowerBankActivity;

public class PowerBankErrorListener2 implements c.a.b.p.a {
    public final PowerBankActivity activity;

    /**
     * Hides the loader, then shows the error's toString as a short toast.
     */
    @Override
    public void a(c.a.b.u error) {
        activity.hideLoader();
        Toast.makeText(activity, error.toString(), Toast.LENGTH_SHORT).show();
    }

    public PowerBankErrorListener2(PowerBankActivity activity) {
        this.activity = activity;
    }
}
