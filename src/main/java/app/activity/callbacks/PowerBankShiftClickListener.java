package app.activity.callbacks;

import android.view.View;

import vallabex.world.com.activity.more.PowerBankActivity;

/**
 * A click starts the shift through the activity held by the response that attached this
 * listener.
 */
public class PowerBankShiftClickListener implements View.OnClickListener {
    public final PowerBankNextGenerationListener owner;

    @Override
    public void onClick(View v) {
        PowerBankActivity.checkWalletForShift(owner.activity);
    }

    public PowerBankShiftClickListener(PowerBankNextGenerationListener powerBankNextGenerationListener) {
        owner = powerBankNextGenerationListener;
    }
}
