package app.activity.callbacks;

import android.content.DialogInterface;

/**
 * Same as PowerBankConfirmCancelListener: dismisses the clicked dialog and keeps no reference to the
 * listener passed in.
 */
public class PowerBankAddMoneyCancelListener implements DialogInterface.OnClickListener {
    public PowerBankAddMoneyCancelListener(PowerBankWalletListener referenceListener) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
