package app.activity.callbacks;

import android.view.View;

import app.hits.model.ItemInfo;
import app.home.adapter.PaymentAdapter;

import vallabex.world.com.activity.more.PowerBankActivity;

public class PowerBankMembershipPlanClickListener implements PaymentAdapter.PaymentClickListener {
    public final PowerBankMembershipPlanListener owner;

    public PowerBankMembershipPlanClickListener(PowerBankMembershipPlanListener powerBankMembershipPlanListener) {
        this.owner = powerBankMembershipPlanListener;
    }

    @Override
    public void onItemClick(View view, ItemInfo itemInfo, int position) {
        // Requests the payment link for the clicked plan's id and name, reusing the owner's progress bar.
        PowerBankActivity.requestPaymentLink(this.owner.activity, itemInfo.id, this.owner.progressBar, itemInfo.name);
    }
}
