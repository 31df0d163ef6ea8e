/*
 * Menu action from the home sheet: starts PowerBankActivity with an application-context intent and
 * no extras, then dismisses the sheet, so the click needs a non-null activity.sheetDialog.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import vallabex.world.com.activity.home.HomeActivity;
import vallabex.world.com.activity.more.PowerBankActivity;

public class OpenPowerBankClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public OpenPowerBankClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), PowerBankActivity.class);
        activity.startActivity(intent);
        activity.sheetDialog.dismiss();


    }
}
