package app.home.content;

import android.view.View;

import c.a.b.u;

import vallabex.world.com.activity.home.fragment.HomeFragment;

/**
 * Error callback that hides the home fragment's spinner and ignores the error itself.
 */
public class HideProgressErrorListener implements c.a.b.p.a {
    public final HomeFragment fragment;

    public HideProgressErrorListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(u error) {
        fragment.progressBar.setVisibility(View.GONE);
    }
}
