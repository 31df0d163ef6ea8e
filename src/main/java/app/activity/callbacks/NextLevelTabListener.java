package app.activity.callbacks;

import com.google.android.material.tabs.TabLayout;

import vallabex.world.com.activity.more.HitsNextLevelActivity;

public class NextLevelTabListener implements TabLayout.OnTabSelectedListener {
    public final HitsNextLevelResponseListener owner;


    public NextLevelTabListener(HitsNextLevelResponseListener listener) {
        owner = listener;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tabAt) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tabAt) {
        // Passes tab.d unchanged, unlike HitsTabSelectedListener, which adds one; a() and c() do
        // nothing.
        HitsNextLevelActivity.showLevel(this.owner.activity, tabAt.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tabAt) {

    }
}
