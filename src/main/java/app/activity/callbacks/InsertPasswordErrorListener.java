package app.activity.callbacks;

import android.view.View;

import vallabex.world.com.activity.more.ActivityInsertPassword;

/**
 * On request failure, sendButton comes back and progressBar is hidden so the user can send again.
 */
public class InsertPasswordErrorListener implements c.a.b.p.a {

    public final ActivityInsertPassword activity;

    public InsertPasswordErrorListener(ActivityInsertPassword activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.b.u error) {
        activity.sendButton.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
    }
}
