/*
 * Error handler for a redeem upload that puts the screen back in its pre-request state: the
 * withdraw button is shown, the progress bar is hidden and the redeem button is enabled again.
 */
package app.activity.callbacks;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.more.RedeemCashActivity;

public class RedeemErrorListener implements Response.ErrorListener {
    public final Button withdrawButton, redeemButton;
    public final ProgressBar progress;

    public RedeemErrorListener(RedeemCashActivity redeemCashActivity, Button withdrawButton, ProgressBar progress, Button redeemButton) {
        this.withdrawButton = withdrawButton;
        this.progress = progress;
        this.redeemButton = redeemButton;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        withdrawButton.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
        // Enabling the redeem button again is what lets the user send a new request after a
        // failure.
        redeemButton.setEnabled(true);
    }
}
