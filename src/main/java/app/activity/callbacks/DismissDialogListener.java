/*
 * Click listener that dismisses the addDialog of the MoneyActivityNew passed in; that activity
 * reference is its only state.
 */
package app.activity.callbacks;

import android.view.View;

import vallabex.world.com.activity.more.MoneyActivityNew;

public class DismissDialogListener implements View.OnClickListener {
    public final MoneyActivityNew activity;

    public DismissDialogListener(MoneyActivityNew moneyActivityNew) {
        this.activity = moneyActivityNew;
    }

    @Override
    public void onClick(View view) {
        this.activity.addDialog.dismiss();
    }
}
