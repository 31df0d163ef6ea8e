package app.activity.callbacks;

import com.google.android.material.tabs.TabLayout;

import vallabex.world.com.activity.more.HitsNextLevelActivity;

public class NextLevelTabListener implements TabLayout.c_2 {
    public final HitsNextLevelResponseListener owner;


    public NextLevelTabListener(HitsNextLevelResponseListener listener) {
        owner = listener;
    }

    @Override
    public void a(TabLayout.g_2 tabAt) {

    }

    @Override
    public void b(TabLayout.g_2 tabAt) {
        // Passes tab.d unchanged, unlike HitsTabSelectedListener, which adds one; a() and c() do
        // nothing.
        HitsNextLevelActivity.showLevel(this.owner.activity, tabAt.d);
    }

    @Override
    public void c(TabLayout.g_2 tabAt) {

    }
}
