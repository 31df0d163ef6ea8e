package app.activity.callbacks;

import android.view.View;

import vallabex.world.com.activity.more.ProfileActivity;

/**
 * On failure only the spinner is hidden. The card and buttons keep their state.
 */
public class ProfileErrorListener implements c.a.b.p.a {
    public final ProfileActivity activity;

    @Override
    public void a(c.a.b.u error) {
        activity.progressBar.setVisibility(View.GONE);
    }

    public ProfileErrorListener(ProfileActivity activity) {
        this.activity = activity;
    }
}
