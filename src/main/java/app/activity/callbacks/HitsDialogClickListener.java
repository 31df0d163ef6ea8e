package app.activity.callbacks;

import android.content.DialogInterface;

import vallabex.world.com.activity.more.HitsActivity;

/**
 * Shifts the parent activity's generation whichever dialog button was pressed. The which argument is
 * ignored.
 */
public class HitsDialogClickListener implements DialogInterface.OnClickListener {
    public final WalletShiftResponse parent;

    public HitsDialogClickListener(WalletShiftResponse walletShiftResponse) {
        this.parent = walletShiftResponse;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        HitsActivity.shiftGeneration(parent.activity);
    }
}
