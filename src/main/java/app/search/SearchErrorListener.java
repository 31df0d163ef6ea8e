package app.search;

import android.view.View;

import c.a.b.p;
import c.a.b.u;

/**
 * Any request error only hides the progress bar; earlier results stay shown.
 */
public class SearchErrorListener implements p.a {
    public final SearchDialogFragment fragment;

    public SearchErrorListener(SearchDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(u error) {
        fragment.progressBar.setVisibility(View.GONE);
    }
}
