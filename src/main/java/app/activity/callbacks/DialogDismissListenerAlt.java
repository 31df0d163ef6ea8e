package app.activity.callbacks;

import android.content.DialogInterface;

/**
 * Same as DialogDismissListener: dismisses the clicked dialog and keeps no reference to the
 * listener passed in.
 */
public class DialogDismissListenerAlt implements DialogInterface.OnClickListener {
    public DialogDismissListenerAlt(PowerBankWalletListener referenceListener) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
