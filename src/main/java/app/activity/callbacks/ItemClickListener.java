package app.activity.callbacks;

import android.view.View;

import app.hits.model.ItemInfo;
import app.home.adapter.PaymentAdapter;

import vallabex.world.com.activity.more.PowerBankActivity;

public class ItemClickListener implements PaymentAdapter.PaymentClickListener {
    public final PowerBankListListener owner;

    public ItemClickListener(PowerBankListListener powerBankListListener) {
        this.owner = powerBankListListener;
    }

    @Override
    public void onItemClick(View view, ItemInfo itemInfo, int position) {
        // Loads referrals for the clicked level's id and name, reusing the owner's progress bar.
        PowerBankActivity.requestPaymentLink(this.owner.activity, itemInfo.id, this.owner.progressBar, itemInfo.name);
    }
}
