/*
 * Key handler for the profile password dialog: the back key dismisses passwordDialog.
 */
package app.activity.callbacks;

import android.content.DialogInterface;
import android.view.KeyEvent;

import vallabex.world.com.activity.more.ProfileActivity;

public class ProfileBackKeyListener implements DialogInterface.OnKeyListener {

    public final ProfileActivity activity;

    public ProfileBackKeyListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Back closes passwordDialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.activity.passwordDialog.dismiss();
        }
        // Returning true for every key, not only back, marks all key events on the dialog as
        // handled.
        return true;
    }
}
