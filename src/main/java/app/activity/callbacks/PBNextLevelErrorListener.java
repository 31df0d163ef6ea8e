/*
 * Error handler for the next-level request. It hides the activity's loader, then toasts the Volley
 * error text, so a failed load does not leave the loader running.
 */
package app.activity.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.more.PBNextLevelActivity;

public class PBNextLevelErrorListener implements Response.ErrorListener {
    public final PBNextLevelActivity activity;

    public PBNextLevelErrorListener(PBNextLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideLoader();
        Toast.makeText(activity, error.toString(), Toast.LENGTH_SHORT).show();
    }
}
