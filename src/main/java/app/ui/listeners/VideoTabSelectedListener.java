package app.ui.listeners;

import com.google.android.material.tabs.TabLayout;

import vallabex.world.com.activity.home.VideoDetailsActivity;

/**
 * Rebuilds the episode list when a season tab is chosen. onTabReselected() and onTabUnselected() are left empty.
 */
public class VideoTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final SeasonsResponseListener seasonsListener;

    public VideoTabSelectedListener(SeasonsResponseListener listener) {
        this.seasonsListener = listener;
    }

    // A season tab was selected: show the episodes of that season
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        VideoDetailsActivity activity = seasonsListener.activity;
        // Stored on the activity before the list is rebuilt, so seasonIndex matches the season
        // shown.
        activity.seasonIndex = tab.getPosition();
        VideoDetailsActivity.setupEpisodes(activity, activity.seasonIndex);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
