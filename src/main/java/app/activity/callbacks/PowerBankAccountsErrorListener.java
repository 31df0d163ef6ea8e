/*
 * Handles a failed Volley accounts request for a PowerBankActivity. It calls hideLoader, shows the
 * empty layout with "Unable to Connect" in emptyText, and makes the navigation view visible again.
 */
package app.activity.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.more.PowerBankActivity;

public class PowerBankAccountsErrorListener implements Response.ErrorListener {

    public final PowerBankActivity activity;

    public PowerBankAccountsErrorListener(PowerBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.hideLoader();
        activity.emptyLayout.setVisibility(View.VISIBLE);
        activity.emptyText.setText("Unable to Connect");
        activity.navigationView.setVisibility(View.VISIBLE);
    }
}
