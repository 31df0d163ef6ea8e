/*
 * Handles a failed Volley wallet request for a PowerBankActivity by calling its hideLoader. No
 * message is shown and no other view is changed.
 */
package app.activity.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.more.PowerBankActivity;

public class PowerBankWalletErrorListener implements Response.ErrorListener {
    public final PowerBankActivity activity;

    public PowerBankWalletErrorListener(PowerBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.hideLoader();
    }
}
