package app.activity.callbacks;

import com.google.android.material.tabs.TabLayout;

import vallabex.world.com.activity.more.PowerBankActivity;

/**
 * Only onTabSelected() acts. onTabReselected() and onTabUnselected() ignore their tab.
 */
public class PowerBankTabListener implements TabLayout.OnTabSelectedListener {

    public final PowerBankGenerationListener listener;

    public PowerBankTabListener(PowerBankGenerationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {}

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        PowerBankActivity.showLevelUsers(listener.activity, tab.getPosition());
        // Loads more generation data when tab.getPosition() equals levelGroups.size(), e.g. position 1 with
        // one group. An empty list never loads.
        if (listener.activity.levelGroups.size() > 0 && tab.getPosition() == listener.activity.levelGroups.size())
            PowerBankActivity.loadNewGenerationData(listener.activity);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {}
}
