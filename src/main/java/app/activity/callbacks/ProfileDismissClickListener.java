/*
 * Click handler that closes the profile activity's passwordDialog, whichever view was clicked.
 */
package app.activity.callbacks;

import android.view.View;

import vallabex.world.com.activity.more.ProfileActivity;

public class ProfileDismissClickListener implements View.OnClickListener {

    public final ProfileActivity activity;

    public ProfileDismissClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.passwordDialog.dismiss();
    }
}
