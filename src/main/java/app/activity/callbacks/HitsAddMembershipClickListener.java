/*
 * Handles a click by opening the referral dialog for the activity held by the given owner; the
 * clicked view itself is ignored.
 */
package app.activity.callbacks;

import android.view.View;

import vallabex.world.com.activity.more.HitsActivity;

public class HitsAddMembershipClickListener implements View.OnClickListener {
    public final HitsActivity.AddMembershipOwner owner;

    public HitsAddMembershipClickListener(HitsActivity.AddMembershipOwner addMembershipOwner) {
        owner = addMembershipOwner;
    }

    @Override
    public void onClick(View view) {
        HitsActivity.showReferralDialog(this.owner.activity);
    }

}
