package app.activity.callbacks;

import com.google.android.material.tabs.TabLayout;

import vallabex.world.com.activity.more.HitsActivity;

public class HitsTabSelectedListener implements TabLayout.d_2 {
    public final HitsActivity activity;

    public HitsTabSelectedListener(HitsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(TabLayout.g_2 tab) {

    }

    @Override
    public void b(TabLayout.g_2 tab) {
        // The generation passed is tab.d plus one: d 0 selects 1, and d 2 selects 3.
        HitsActivity.selectGeneration(this.activity, tab.d + 1);
    }

    @Override
    public void c(TabLayout.g_2 tabAt) {

    }
}
