package app.activity.callbacks;

import android.view.View;

import vallabex.world.com.activity.more.PowerBankActivity;

/**
 * On failure, hides the loader and shows the empty layout with a fixed message. navigationView is
 * made visible, as on the other paths.
 */
public class PowerBankErrorListener implements c.a.b.p.a {

    public final PowerBankActivity activity;

    public PowerBankErrorListener(PowerBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.b.u volleyError) {
        activity.hideLoader();
        activity.emptyLayout.setVisibility(View.VISIBLE);
        activity.emptyText.setText("Unable to Connect");
        activity.navigationView.setVisibility(View.VISIBLE);
    }
}
