package app.activity.callbacks;

import android.content.DialogInterface;

import vallabex.world.com.activity.more.PowerBankActivity;

/**
 * Dialog button handler that shifts the generation on the activity of the wallet listener
 * it was built from.
 */
public class PowerBankConfirmListener implements DialogInterface.OnClickListener {
    public final PowerBankWalletListener host;

    public PowerBankConfirmListener(PowerBankWalletListener referenceListener) {
        this.host = referenceListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PowerBankActivity.shiftGeneration(host.activity);
    }
}
