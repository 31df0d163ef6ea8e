/*
 * Volley error listener for MoneyActivityNew: on any error it only hides the activity's progress
 * bar, shows no message and leaves the other views unchanged.
 */
package app.activity.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vallabex.world.com.activity.more.MoneyActivityNew;

public class WalletErrorListener implements Response.ErrorListener {
    public final MoneyActivityNew activity;

    public WalletErrorListener(MoneyActivityNew moneyActivityNew) {
        this.activity = moneyActivityNew;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
