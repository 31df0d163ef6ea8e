/*
 * Handles a Volley error on the redeem cash screen by hiding the activity's progress bar; the
 * error itself is neither logged nor shown.
 */
package app.activity.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.more.RedeemCashActivity;

public class RedeemCashErrorListener implements Response.ErrorListener {
    public final RedeemCashActivity activity;

    public RedeemCashErrorListener(RedeemCashActivity redeemCashActivity) {
        this.activity = redeemCashActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
