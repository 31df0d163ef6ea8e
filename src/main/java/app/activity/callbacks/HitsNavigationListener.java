/*
 * Switches the activity's bottom navigation between a referral-income view and a generation-tree
 * view. The referral item rebuilds the four level tabs, loads level 1, attaches a fresh tab
 * listener and shows the referral layout, with the referral amount in the toolbar title. The
 * generation item loads the generation tabs when the generationLoaded preference reads "0".
 * Otherwise it shows the generation layout, and shows the empty layout if there are no tab items.
 */
package app.activity.callbacks;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import vallabex.world.com.R;
import vallabex.world.com.activity.more.HitsActivity;

public class HitsNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final HitsActivity activity;
    public final Toolbar toolbar;

    public HitsNavigationListener(HitsActivity activity, Toolbar toolbar) {
        this.activity = activity;
        this.toolbar = toolbar;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.referal_income:
                    TabLayout tabLayout = this.activity.labelTab;
                    // Clearing listeners before rebuilding keeps repeated selections of this item
                    // from stacking tab listeners, and keeps tab.select() below from reaching any
                    // listener.
                    tabLayout.clearOnTabSelectedListeners();
                    tabLayout.removeAllTabs();
                    for (int i = 0; i < 4; i++) {
                        TabLayout.Tab tab = this.activity.labelTab.newTab();
                        tab.setText("Level " + (i + 1));

                        tabLayout.addTab(tab);
                        if (i == 0) {
                            tab.select();
                            // Level 1 is loaded directly because no selection listener is
                            // registered yet while the tabs are being added.
                            this.activity.loadReferralLevel(1);
                        }
                    }
                    // register the tab listener only once
                    HitsTabSelectedListener tabSelectedListener = new HitsTabSelectedListener(this.activity);
                    this.activity.labelTab.addOnTabSelectedListener(tabSelectedListener);
                    // With referralAmount "500" the title reads "<item title> Rs. 500".
                    toolbar.setTitle(menuItem.getTitle() + " Rs. " + this.activity.referralAmount);
                    this.activity.bottomNavigation.setBackgroundColor(this.activity.getResources().getColor(R.color.blue_grey_700));
                    this.activity.referralLayout.setVisibility(View.VISIBLE);
                    this.activity.generationLayout.setVisibility(View.GONE);
                return true;
            case R.id.generation_tree:
                toolbar.setTitle(menuItem.getTitle());

                this.activity.bottomNavigation.setBackgroundColor(this.activity.getResources().getColor(R.color.grey_800));

                // Any stored value other than "0", compared ignoring case, takes the
                // already-loaded branch.
                if (this.activity.prefs.readString("generationLoaded").equalsIgnoreCase("0")) {
                    this.activity.loadGenerationTabs();
                } else {
                    if (this.activity.tabItems.size() > 0) {
                        // With tab items present only the referral layout is hidden; with none the
                        // empty layout is shown and the referral layout keeps its current
                        // visibility.
                        this.activity.referralLayout.setVisibility(View.GONE);
                    } else {
                        this.activity.emptyLayout.setVisibility(View.VISIBLE);
                    }
                    this.activity.generationLayout.setVisibility(View.VISIBLE);

                }
                return true;
        }
        // Any other menu item id returns false, so that item is not marked as selected.
        return false;    }
}
