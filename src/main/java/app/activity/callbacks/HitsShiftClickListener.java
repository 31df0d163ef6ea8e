package app.activity.callbacks;

import android.view.View;

import vallabex.world.com.activity.more.HitsActivity;

/**
 * Starts the shift through HitsActivity.checkWalletForShift, using the activity held by the given
 * HitsNextGenerationListener.
 */
public class HitsShiftClickListener implements View.OnClickListener {
    public final HitsNextGenerationListener owner;

    @Override
    public void onClick(View view) {
        HitsActivity.checkWalletForShift(owner.activity);
    }

    public HitsShiftClickListener(HitsNextGenerationListener hitsNextGenerationListener) {
        owner = hitsNextGenerationListener;
    }
}
