/*
 * Handles a failed Volley request for a HitsActivity. It calls the activity's hideLoader, then
 * shows the error's toString text in a short toast over that same activity.
 */
package app.activity.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.more.HitsActivity;

public class HitsNextGenerationErrorListener implements Response.ErrorListener {
    public final HitsActivity activity;

    public HitsNextGenerationErrorListener(HitsActivity hitsActivity) {
        this.activity = hitsActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.activity.hideLoader();
        Toast.makeText(this.activity, volleyError.toString(), Toast.LENGTH_SHORT).show();
    }
}
