package app.activity.callbacks;

import android.view.View;

import vallabex.world.com.activity.more.RedeemCashActivity;

public class RedeemCashErrorListener implements c.a.b.p.a {
    public final RedeemCashActivity activity;

    public RedeemCashErrorListener(RedeemCashActivity redeemCashActivity) {
        this.activity = redeemCashActivity;
    }

    @Override
    public void a(c.a.b.u error) {
        // Only the progress bar is hidden; no message appears and the error is ignored.
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
