package app.home.content;

import android.view.View;

import c.a.b.u;

/**
 * On request failure only the spinner is hidden, and the tabs stay hidden.
 */
public class MoviesErrorListener implements c.a.b.p.a {
    public final MoviesFragment fragment;

    public MoviesErrorListener(MoviesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(u error) {
        fragment.progressBar.setVisibility(View.GONE);
    }
}
