/*
 * Error callback for the movies request: any Volley failure hides the MoviesFragment progress bar,
 * leaving tabs and list as they were.
 */
package app.home.content;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class MoviesErrorListener implements Response.ErrorListener {
    public final MoviesFragment fragment;

    public MoviesErrorListener(MoviesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.progressBar.setVisibility(View.GONE);
    }
}
