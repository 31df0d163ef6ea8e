/*
 * Closes the shift dialog when the user cancels; the WalletShiftResponse passed in is not kept.
 */
package app.activity.callbacks;

import android.content.DialogInterface;

public class ShiftDismissListener implements DialogInterface.OnClickListener {
    public ShiftDismissListener(WalletShiftResponse walletShiftResponse) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
