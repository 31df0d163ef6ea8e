package app.activity.callbacks;

import com.google.android.material.tabs.TabLayout;

import vallabex.world.com.activity.more.HitsActivity;

public class HitsPageTabListener implements TabLayout.OnTabSelectedListener {
    public final HitsResponseListener owner;

    public HitsPageTabListener(HitsResponseListener listener) {
        owner = listener;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        HitsActivity.loadTabItems(this.owner.activity, tab.getPosition());
        // When tab.getPosition() equals levelGroups.size(), a new generation is also loaded: with 3 items, position 3
        // loads it, while an empty list never does.
        if (this.owner.activity.levelGroups.size() > 0 && tab.getPosition() == this.owner.activity.levelGroups.size()) {
            HitsActivity.loadNewGeneration(this.owner.activity);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
