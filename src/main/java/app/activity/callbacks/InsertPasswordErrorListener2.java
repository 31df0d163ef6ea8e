package app.activity.callbacks;

import android.view.View;

import vallabex.world.com.activity.more.ActivityInsertPassword;

/**
 * On failure, brings back the send button and hides the spinner so the user can send again.
 */
public class InsertPasswordErrorListener2 implements c.a.b.p.a {
    public final ActivityInsertPassword activity;

    public InsertPasswordErrorListener2(ActivityInsertPassword activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.b.u error) {
        activity.sendButton.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
    }
}
