package app.activity.callbacks;

import com.google.android.material.tabs.TabLayout;

import vallabex.world.com.activity.more.HitsActivity;

public class HitsPageTabListener implements TabLayout.c_2 {
    public final HitsResponseListener owner;

    public HitsPageTabListener(HitsResponseListener listener) {
        owner = listener;
    }

    @Override
    public void a(TabLayout.g_2 tabAt) {

    }

    @Override
    public void b(TabLayout.g_2 tabAt) {
        HitsActivity.loadTabItems(this.owner.activity, tabAt.d);
        // When d equals the reward item count, a new generation is also loaded: with 3 items, d 3
        // loads it, while an empty list never does.
        if (this.owner.activity.rewardItems.size() > 0 && tabAt.d == this.owner.activity.rewardItems.size()) {
            HitsActivity.loadNewGeneration(this.owner.activity);
        }
    }

    @Override
    public void c(TabLayout.g_2 tabAt) {

    }
}
