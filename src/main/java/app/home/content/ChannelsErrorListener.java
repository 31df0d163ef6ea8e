package app.home.content;

import android.view.View;

import c.a.b.u;

/**
 * On request failure the spinner is hidden and no adapter is set.
 */
public class ChannelsErrorListener implements c.a.b.p.a {
    public final ChannelsFragment fragment;

    public ChannelsErrorListener(ChannelsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(u error) {
        fragment.progressBar.setVisibility(View.GONE);
    }
}
