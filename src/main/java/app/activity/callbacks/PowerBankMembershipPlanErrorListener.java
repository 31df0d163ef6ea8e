/*
 * Error listener for a PowerBankActivity request. The constructor keeps no reference, and
 * onErrorResponse leaves every view and dialog as it is.
 */
package app.activity.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.more.PowerBankActivity;

public class PowerBankMembershipPlanErrorListener implements Response.ErrorListener {
    public PowerBankMembershipPlanErrorListener(PowerBankActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
