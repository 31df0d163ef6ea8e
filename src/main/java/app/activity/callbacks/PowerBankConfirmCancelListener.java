/*
 * Dialog button handler that dismisses whichever dialog was clicked. The PowerBankWalletListener
 * passed to the constructor is not kept.
 */
package app.activity.callbacks;

import android.content.DialogInterface;

public class PowerBankConfirmCancelListener implements DialogInterface.OnClickListener {
    public PowerBankConfirmCancelListener(PowerBankWalletListener referenceListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
