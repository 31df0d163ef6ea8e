package app.activity.callbacks;

import com.google.android.material.tabs.TabLayout;

import vallabex.world.com.activity.more.PBNextLevelActivity;

/**
 * Only onTabSelected() acts, passing tab.getPosition() with the owner's activity to showLevel. onTabReselected() and onTabUnselected() do nothing.
 */
public class PBNextLevelTabListener implements TabLayout.OnTabSelectedListener {
    public final PBNextLevelTreeListener owner;

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        PBNextLevelActivity.showLevel(owner.activity, tab.getPosition());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    public PBNextLevelTabListener(PBNextLevelTreeListener pbNextLevelTreeListener) {
        owner = pbNextLevelTreeListener;
    }
}
