/*
 * Handles the rate tap: opens the store listing for this app's package with a VIEW intent, then
 * dismisses the activity's sheet dialog.
 */
package app.core.main.screens.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import vallabex.world.com.activity.home.HomeActivity;

/**
 * Opens the app's Play Store page, with the link built as ShareClickListener builds it.
 */
public class RateClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public RateClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final String appPackageName = activity.getApplication().getPackageName();
        String strAppLink = "play.google.com/store/apps/details?id=" + appPackageName;
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + strAppLink)));
        activity.sheetDialog.dismiss();


    }
}
