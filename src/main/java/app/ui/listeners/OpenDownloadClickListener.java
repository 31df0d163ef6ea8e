/*
 * Menu action from the home sheet: starts DownloadActivity with an intent built on the application
 * context and carrying no extras, then dismisses the sheet, so activity.sheetDialog must be
 * non-null.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import vallabex.world.com.activity.home.HomeActivity;
import vallabex.world.com.activity.more.DownloadActivity;

public class OpenDownloadClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public OpenDownloadClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), DownloadActivity.class);
        activity.startActivity(intent);
        activity.sheetDialog.dismiss();


    }
}
