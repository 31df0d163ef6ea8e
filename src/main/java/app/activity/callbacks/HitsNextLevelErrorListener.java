/*
 * Handles a failed Volley request for HitsNextLevelActivity by hiding its loader and showing the
 * error's text in a short toast; it only reads the activity it was given.
 */
package app.activity.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.more.HitsNextLevelActivity;

public class HitsNextLevelErrorListener implements Response.ErrorListener {

    public final HitsNextLevelActivity activity;

    public HitsNextLevelErrorListener(final HitsNextLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideLoader();
        Toast.makeText(activity, error.toString(), Toast.LENGTH_SHORT).show();
    }
}
