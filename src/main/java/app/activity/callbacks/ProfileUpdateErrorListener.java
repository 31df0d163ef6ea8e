/*
 * Handles a failed profile update for a ProfileActivity. It hides the activity's progress bar and
 * shows cashOutButton again, so the user can repeat the action.
 */
package app.activity.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.more.ProfileActivity;

public class ProfileUpdateErrorListener implements Response.ErrorListener {
    public final ProfileActivity activity;

    public ProfileUpdateErrorListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.progressBar.setVisibility(View.GONE);
        activity.cashOutButton.setVisibility(View.VISIBLE);

    }
}
