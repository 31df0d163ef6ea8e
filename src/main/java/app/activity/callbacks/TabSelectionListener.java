package app.activity.callbacks;

import com.google.android.material.tabs.TabLayout;

import vallabex.world.com.activity.more.PBNextLevelActivity;

/**
 * Only b() acts, passing tab.d with the owner's activity to showLevel. a() and c() do nothing.
 */
public class TabSelectionListener implements TabLayout.c_2 {
    public final PBNextLevelTreeListener owner;

    @Override
    public void b(TabLayout.g_2 tab) {
        PBNextLevelActivity.showLevel(owner.activity, tab.d);
    }

    @Override
    public void a(TabLayout.g_2 tab) {
    }

    @Override
    public void c(TabLayout.g_2 tab) {
    }

    public TabSelectionListener(PBNextLevelTreeListener pbNextLevelTreeListener) {
        owner = pbNextLevelTreeListener;
    }
}
