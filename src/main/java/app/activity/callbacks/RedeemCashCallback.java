package app.activity.callbacks;

import vallabex.world.com.activity.more.RedeemCashActivity;

import app.common.core.actions.ActionCallback;

/**
 * Holds the activity and the request code; it declares no methods of its own.
 */
public class RedeemCashCallback implements ActionCallback {

    public final RedeemCashActivity activity;
    public final int requestCode;

    public RedeemCashCallback(RedeemCashActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }
}
