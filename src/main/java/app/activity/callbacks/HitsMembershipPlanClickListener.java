package app.activity.callbacks;

import android.view.View;

import app.home.adapter.PaymentAdapter;
import app.hits.model.ItemInfo;
import vallabex.world.com.activity.more.HitsActivity;

public class HitsMembershipPlanClickListener implements PaymentAdapter.PaymentClickListener {
    public final HitsMembershipPlanListener parent;

    public HitsMembershipPlanClickListener(HitsMembershipPlanListener membershipPlanListener) {
        this.parent = membershipPlanListener;
    }

    @Override
    public void onItemClick(View view, ItemInfo itemInfo, int position) {
        // Requests the payment link for the clicked member ID and plan, reusing the parent listener's
        // progress bar; the view and position are unused.
        HitsActivity.requestPaymentLink(this.parent.activity, itemInfo.memberId, this.parent.progressBar, itemInfo.plan);
    }

}
