/*
 * Switches PowerBankActivity's bottom navigation between the generation tree and referral income
 * views by changing the toolbar title, the navigation colour and which layout is visible. The
 * generation tree item loads generations only while the generationLoaded preference is "0". The
 * referral item rebuilds ten level tabs and loads level 1. Returning true lets the item show as
 * selected, and unknown items return false.
 */
package app.activity.callbacks;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import vallabex.world.com.R;
import vallabex.world.com.activity.more.PowerBankActivity;

public class PowerBankMenuListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final PowerBankActivity activity;
    public final Toolbar toolbar;

    public PowerBankMenuListener(PowerBankActivity activity, Toolbar toolbar) {
        this.activity = activity;
        this.toolbar = toolbar;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.generation_tree:
                toolbar.setTitle(item.getTitle());
                activity.navigationView.setBackgroundColor(activity.getResources().getColor(R.color.grey_800));
                // A stored "0" in any letter case triggers loading; any other value reuses the
                // data already held in levels.
                String generationLoaded = activity.preferences.readString("generationLoaded");
                if (generationLoaded.equalsIgnoreCase("0")) {
                    activity.loadGenerations();
                } else {
                    if (activity.levels.size() > 0) {
                        activity.referralLayout.setVisibility(View.GONE);
                    } else {
                        activity.emptyLayout.setVisibility(View.VISIBLE);
                    }
                    activity.generationLayout.setVisibility(View.VISIBLE);
                }
                return true;
            case R.id.referal_income:
                // Old listeners and tabs are removed first so reopening this item does not
                // duplicate tabs or listeners, and selecting the first tab fires no listener.
                activity.labelTab.clearOnTabSelectedListeners();
                activity.labelTab.removeAllTabs();
                for (int i = 0; i < 10; i++) {
                    TabLayout.Tab tab = activity.labelTab.newTab();
                    tab.setText("Level " + (i + 1));
                    activity.labelTab.addTab(tab);
                    if (i == 0) {
                        tab.select();
                        // Level numbers are one-based, so tab index 0 loads level 1; the tab
                        // listener is added only after this loop.
                        activity.loadLevel(1);
                    }
                }
                PowerBankLevelTabListener tabSelectListener = new PowerBankLevelTabListener(activity);
                activity.labelTab.addOnTabSelectedListener(tabSelectListener);
                // For example, the title "Referral Income" with referralAmount 250 shows "Referral
                // Income Rs. 250".
                toolbar.setTitle(item.getTitle() + " Rs. " + activity.referralAmount);
                activity.navigationView.setBackgroundColor(activity.getResources().getColor(R.color.blue_grey_700));
                activity.referralLayout.setVisibility(View.VISIBLE);
                activity.generationLayout.setVisibility(View.GONE);
                return true;
        }
        return false;
    }
}
