package app.activity.callbacks;

import android.view.View;

import app.home.adapter.PaymentAdapter;
import app.hits.model.ItemInfo;
import vallabex.world.com.activity.more.HitsActivity;

public class GenerationItemClickListener implements PaymentAdapter.PaymentClickListener {
    public final GenerationTreeListener parent;

    public GenerationItemClickListener(GenerationTreeListener generationTreeListener) {
        this.parent = generationTreeListener;
    }

    @Override
    public void onItemClick(View view, ItemInfo itemInfo, int position) {
        // Loads the clicked member's data by member ID and plan, reusing the parent listener's
        // progress bar; the view and position are unused.
        HitsActivity.loadReferralData(this.parent.activity, itemInfo.memberId, this.parent.progressBar, itemInfo.plan);
    }

}
