/*
 * Opens the referral dialog of the activity held by the given PowerBankPlanCallback whenever the
 * bound view is clicked.
 */
package app.activity.callbacks;

import android.view.View;

import vallabex.world.com.activity.more.PowerBankActivity;

public class PowerBankClickListener implements View.OnClickListener {

    public final PowerBankPlanCallback holder;

    public PowerBankClickListener(PowerBankPlanCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        PowerBankActivity.showReferralDialog(holder.activity);
    }
}
