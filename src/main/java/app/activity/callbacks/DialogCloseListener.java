/*
 * Click handler that closes the dialog it was given, such as a payment dialog, when the view it is
 * set on is clicked.
 */
package app.activity.callbacks;

import android.app.Dialog;
import android.view.View;

import vallabex.world.com.activity.more.HitsActivity;

public class DialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCloseListener(HitsActivity hitsActivity, Dialog paymentDialog) {
        this.dialog = paymentDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
