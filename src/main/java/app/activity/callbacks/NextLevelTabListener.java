/*
 * Forwards each tab selection to HitsNextLevelActivity.showLevel with the tab position, using the
 * activity held by the owning response listener.
 */
package app.activity.callbacks;

import com.google.android.material.tabs.TabLayout;

import vallabex.world.com.activity.more.HitsNextLevelActivity;

public class NextLevelTabListener implements TabLayout.OnTabSelectedListener {
    public final HitsNextLevelResponseListener owner;


    /**
     * Keeps the response listener rather than the activity and reads its activity on each
     * selection.
     */
    public NextLevelTabListener(HitsNextLevelResponseListener listener) {
        owner = listener;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Passes tab.getPosition() unchanged, unlike HitsTabSelectedListener, which adds one; onTabReselected() and onTabUnselected() do
        // nothing.
        HitsNextLevelActivity.showLevel(this.owner.activity, tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
