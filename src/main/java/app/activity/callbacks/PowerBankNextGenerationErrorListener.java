/*
 * Volley error callback bound to one PowerBankActivity, which supplies the loader to hide and acts
 * as the toast's context.
 */
package app.activity.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.more.PowerBankActivity;

public class PowerBankNextGenerationErrorListener implements Response.ErrorListener {
    public final PowerBankActivity activity;

    /**
     * Hides the loader, then shows the error's toString as a short toast.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideLoader();
        // Throwable.toString gives the class name followed by any message, so a timeout shows as
        // com.android.volley.TimeoutError.
        Toast.makeText(activity, error.toString(), Toast.LENGTH_SHORT).show();
    }

    public PowerBankNextGenerationErrorListener(PowerBankActivity activity) {
        this.activity = activity;
    }
}
