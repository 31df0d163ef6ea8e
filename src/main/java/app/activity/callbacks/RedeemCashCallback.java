package app.activity.callbacks;

import vallabex.world.com.activity.more.RedeemCashActivity;

import app.common.core.actions.ActionCallback;

/**
 * Holds the activity and an item position; it declares no methods of its own.
 */
public class RedeemCashCallback implements ActionCallback {

    public final RedeemCashActivity activity;
    public final int position;

    public RedeemCashCallback(RedeemCashActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
}
