/*
 * Menu action from the home sheet: starts RedeemCashActivity through an intent built on the
 * application context with no extras, then dismisses the sheet, which needs activity.sheetDialog
 * to be non-null.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import vallabex.world.com.activity.home.HomeActivity;
import vallabex.world.com.activity.more.RedeemCashActivity;

public class OpenRedeemCashClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public OpenRedeemCashClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), RedeemCashActivity.class);
        activity.startActivity(intent);
        activity.sheetDialog.dismiss();


    }
}
