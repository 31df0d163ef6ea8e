/*
 * Clears the home activity's sheetDialog field when the sheet dialog is dismissed, so the activity
 * stops holding a reference to a closed sheet.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import vallabex.world.com.activity.home.HomeActivity;

public class DialogDismissListener implements DialogInterface.OnDismissListener{
    public final HomeActivity activity;

    public DialogDismissListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        activity.sheetDialog = null;
    }
}
