/*
 * Handles a failed Volley shift-generation request for a PowerBankActivity. It calls the
 * activity's hideLoader, then shows the error's toString text in a short toast.
 */
package app.activity.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.more.PowerBankActivity;

public class PowerBankShiftGenerationErrorListener implements Response.ErrorListener {

    public final PowerBankActivity activity;

    public PowerBankShiftGenerationErrorListener(final PowerBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideLoader();
        Toast.makeText(activity, error.toString(), Toast.LENGTH_SHORT).show();
    }
}
