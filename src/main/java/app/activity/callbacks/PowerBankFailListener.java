/*
 * Handles a failed Volley request on the power bank screen by hiding the given progress bar and
 * showing a short toast with the user ID and the error text.
 */
package app.activity.callbacks;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.more.PowerBankActivity;

public class PowerBankFailListener implements Response.ErrorListener {
    public final PowerBankActivity activity;
    public final ProgressBar progressBar;

    public PowerBankFailListener(PowerBankActivity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The " 2 >" marker with the user ID separates this error from the " 1 >" parse failure in
        // PowerBankPaymentLinkListener.
        this.progressBar.setVisibility(View.GONE);
        // The activity serves both as the toast's context and as the source of userId; a null
        // userId prints as "null".
        Toast.makeText(activity, this.activity.userId + " 2 >" + error.toString(), Toast.LENGTH_SHORT).show();
    }
}
