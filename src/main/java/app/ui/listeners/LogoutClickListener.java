/*
 * Logs the user out from the home sheet: it overwrites the stored login flag, user id, token,
 * language and profile fields, opens the login screen, finishes the home activity and dismisses
 * the sheet. activity.sheetDialog must be non-null when the click arrives.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import vallabex.world.com.R;
import vallabex.world.com.activity.LoginActivity;
import vallabex.world.com.activity.home.HomeActivity;

public class LogoutClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public LogoutClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The login flag is stored as the text "false", not as a boolean.
        activity.prefs.writeString(activity.getResources().getString(R.string.pref_login), "false");
        activity.prefs.writeString(activity.getResources().getString(R.string.pref_userID), "");
        // token and language go through the editor directly under literal keys, each followed by
        // commit, which writes synchronously before the next step.
        activity.prefs.editor.putString("token", "");
        activity.prefs.editor.commit();
        activity.prefs.editor.putString("language", "");
        activity.prefs.editor.commit();
        activity.prefs.writeString(activity.getResources().getString(R.string.pref_name), "");
        activity.prefs.writeString(activity.getResources().getString(R.string.pref_email), "");
        activity.prefs.writeString(activity.getResources().getString(R.string.pref_phone), "");
        activity.prefs.writeString(activity.getResources().getString(R.string.pref_image), "");
        activity.prefs.writeString(activity.getResources().getString(R.string.pref_pin), "");

        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        // finish is called only after the login screen has been started.
        activity.finish();
        activity.sheetDialog.dismiss();


    }
}
