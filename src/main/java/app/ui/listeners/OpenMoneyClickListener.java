/*
 * Menu action from the home sheet: starts MoneyActivityNew using an application-context intent
 * that carries no extras, then dismisses the sheet; activity.sheetDialog must be non-null at that
 * point.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import vallabex.world.com.activity.home.HomeActivity;
import vallabex.world.com.activity.more.MoneyActivityNew;

public class OpenMoneyClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public OpenMoneyClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), MoneyActivityNew.class);
        activity.startActivity(intent);
        activity.sheetDialog.dismiss();


    }
}
