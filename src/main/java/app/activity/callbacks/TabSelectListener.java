package app.activity.callbacks;

import com.google.android.material.tabs.TabLayout;

import vallabex.world.com.activity.more.PowerBankActivity;

public class TabSelectListener implements TabLayout.d_2 {
    public final PowerBankActivity activity;

    @Override
    public void a(TabLayout.g_2 tab) {
    }

    @Override
    public void c(TabLayout.g_2 tab) {
    }

    public TabSelectListener(PowerBankActivity powerBankActivity) {
        this.activity = powerBankActivity;
    }

    @Override
    public void b(TabLayout.g_2 tab) {
        // Passes tab.d plus one; a and c leave other tab events unhandled.
        PowerBankActivity.selectLevel(this.activity, tab.d + 1);
    }
}
