package app.activity.callbacks;

import android.view.View;

import vallabex.world.com.activity.more.HitsActivity;

/**
 * Opens the bonus view through HitsActivity.checkWalletForShift, using the activity held by the given
 * HitsTreeListener.
 */
public class OpenHitsListener implements View.OnClickListener {
    public final HitsTreeListener owner;

    @Override
    public void onClick(View view) {
        HitsActivity.checkWalletForShift(owner.activity);
    }

    public OpenHitsListener(HitsTreeListener hitsTreeListener) {
        owner = hitsTreeListener;
    }
}
