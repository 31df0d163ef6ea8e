/*
 * Menu action from the home sheet: starts ProfileActivity with an intent built on the application
 * context and no extras, then dismisses the sheet; activity.sheetDialog must be non-null here.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import vallabex.world.com.activity.home.HomeActivity;
import vallabex.world.com.activity.more.ProfileActivity;

public class OpenProfileClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public OpenProfileClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), ProfileActivity.class);
        activity.startActivity(intent);
        activity.sheetDialog.dismiss();


    }
}
