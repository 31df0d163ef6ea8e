package app.ui.listeners;

import android.view.View;

import vallabex.world.com.activity.home.ViewAllActivity;

/**
 * On a failed request only the progress bar is hidden; no list is set.
 */
public class ViewAllHideErrorListener implements c.a.b.p.a {
    public final ViewAllActivity activity;

    public ViewAllHideErrorListener(ViewAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.b.u volleyError) {
        activity.progressBar.setVisibility(View.GONE);
    }
}
