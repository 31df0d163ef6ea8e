package app.activity.callbacks;

import android.view.View;

import vallabex.world.com.activity.more.HitsActivity;

public class HitsRefreshClickListener implements View.OnClickListener {
    public final HitsActivity.RefreshOwner owner;

    public HitsRefreshClickListener(HitsActivity.RefreshOwner refreshOwner) {
        owner = refreshOwner;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is unused; the dialog always opens on the owner's activity.
        HitsActivity.showReferralDialog(this.owner.activity);
    }

}
