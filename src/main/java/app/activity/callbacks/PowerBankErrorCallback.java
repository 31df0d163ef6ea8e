/*
 * Volley error listener for a PowerBankActivity request: on any VolleyError it hides the loader,
 * then shows the empty layout with a connection message, leaving the rest of the screen as it was.
 */
package app.activity.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.more.PowerBankActivity;

public class PowerBankErrorCallback implements Response.ErrorListener {
    public final PowerBankActivity activity;

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideLoader();
        activity.emptyLayout.setVisibility(View.VISIBLE);
        activity.emptyText.setText("Unable to Connect");
    }

    public PowerBankErrorCallback(PowerBankActivity activity) {
        this.activity = activity;
    }
}
