/*
 * Click handler that dismisses the Dialog given at construction whenever any view it is attached
 * to is clicked.
 */
package app.activity.callbacks;

import android.app.Dialog;
import android.view.View;

import vallabex.world.com.activity.more.PowerBankActivity;

public class DismissListener
        implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

    public DismissListener(PowerBankActivity powerBankActivity, Dialog dialog) {
        this.dialog = dialog;
    }
}
