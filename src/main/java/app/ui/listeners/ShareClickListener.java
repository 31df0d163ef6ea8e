/*
 * Shares a store link to the app from the home sheet. The plain-text share body is built from the
 * app name and the app's package name, the system chooser is opened with the app name as its
 * title, and the sheet is dismissed afterward.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import vallabex.world.com.R;
import vallabex.world.com.activity.home.HomeActivity;

public class ShareClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public ShareClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final String appPackageName = activity.getApplication().getPackageName();
        String strAppLink = "play.google.com/store/apps/details?id=" + appPackageName;
        String shareBody = "Download " + activity.getString(R.string.app_name) + " From : " + " http://" + strAppLink;
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        activity.startActivity(Intent.createChooser(sharingIntent, activity.getResources().getString(R.string.app_name)));
        activity.sheetDialog.dismiss();


    }
}
