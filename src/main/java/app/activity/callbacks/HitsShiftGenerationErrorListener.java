/*
 * Reports a failed Volley request on HitsActivity through the activity it holds.
 */
package app.activity.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.more.HitsActivity;

/**
 * Hides the loader and toasts the error's toString.
 */
public class HitsShiftGenerationErrorListener implements Response.ErrorListener {
    public final HitsActivity activity;

    public HitsShiftGenerationErrorListener(HitsActivity hitsActivity) {
        this.activity = hitsActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Hidden before the toast so the screen is not left waiting behind the message.
        activity.hideLoader();
        // Uses Throwable's toString, so the toast shows the error's class name and message.
        Toast.makeText(activity, error.toString(), Toast.LENGTH_SHORT).show();
    }
}
