/*
 * Turns a selection in the activity's level tabs into a generation selection; reselection and
 * unselection do nothing.
 */
package app.activity.callbacks;

import com.google.android.material.tabs.TabLayout;

import vallabex.world.com.activity.more.HitsActivity;

/**
 * HitsNavigationListener registers this after building the four level tabs, so the initial
 * selection of tab 0 there never reaches it.
 */
public class HitsTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final HitsActivity activity;

    public HitsTabSelectedListener(HitsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The generation passed is tab.getPosition() plus one: position 0 selects 1, and position 2 selects 3.
        HitsActivity.selectGeneration(this.activity, tab.getPosition() + 1);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
