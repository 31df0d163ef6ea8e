/*
 * When the view-all request fails, this only hides the activity's progress bar; the list and
 * adapter are left as they were, so whatever the screen showed before stays visible.
 */
package app.ui.listeners;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.home.ViewAllActivity;

public class ViewAllHideErrorListener implements Response.ErrorListener {
    public final ViewAllActivity activity;

    public ViewAllHideErrorListener(ViewAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.progressBar.setVisibility(View.GONE);
    }
}
