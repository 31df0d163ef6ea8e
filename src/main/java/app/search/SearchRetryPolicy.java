package app.search;

import c.a.b.r;
import c.a.b.u;

/**
 * a() and c() both return the same fixed value, b ignores the error, and the fragment argument is
 * not kept.
 */
public class SearchRetryPolicy implements r {
    public SearchRetryPolicy(SearchDialogFragment fragment) {

    }

    @Override
    public int a() {
        return 50000;
    }

    @Override
    public int c() {
        return 50000;
    }

    @Override
    public void b(u error) {

    }
}
