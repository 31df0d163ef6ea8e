/*
 * Turns tab selection into a level choice. The selected tab's zero-based position becomes a
 * one-based level and goes to the static PowerBankActivity.selectLevel together with the held
 * activity.
 */
package app.activity.callbacks;

import com.google.android.material.tabs.TabLayout;

import vallabex.world.com.activity.more.PowerBankActivity;

public class PowerBankLevelTabListener implements TabLayout.OnTabSelectedListener {
    /**
     * Set once in the constructor and passed to selectLevel on each selection.
     */
    public final PowerBankActivity activity;

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    public PowerBankLevelTabListener(PowerBankActivity powerBankActivity) {
        this.activity = powerBankActivity;
    }

    /**
     * The first tab, at position 0, selects level 1, and the third, at position 2, selects level
     * 3.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Passes tab.getPosition() plus one; onTabReselected and onTabUnselected leave other tab events unhandled.
        PowerBankActivity.selectLevel(this.activity, tab.getPosition() + 1);
    }
}
