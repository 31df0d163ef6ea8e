package app.activity.callbacks;

import android.content.DialogInterface;

/**
 * Dismisses whichever dialog fired. The constructor's walletShiftResponse argument is not kept.
 */
public class DialogDismissClickListener implements DialogInterface.OnClickListener {

    public DialogDismissClickListener(WalletShiftResponse walletShiftResponse) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
