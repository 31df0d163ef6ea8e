/*
 * Handles any failed search request by hiding the dialog's progress bar, leaving users and the
 * results list as they were.
 */
package app.search;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SearchErrorListener implements Response.ErrorListener {
    public final SearchDialogFragment fragment;

    public SearchErrorListener(SearchDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.progressBar.setVisibility(View.GONE);
    }
}
