/*
 * Listens to app bar offsets on the video details screen and keeps the collapsing toolbar's title
 * in step with the collapse state, tracking in titleShown whether the title is set so it is
 * blanked only once per expansion.
 */
package app.ui.listeners;

import android.text.Html;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import vallabex.world.com.activity.home.VideoDetailsActivity;

public class ToolbarTitleOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final VideoDetailsActivity activity;
    public final CollapsingToolbarLayout collapsingToolbar;
    public int scrollRange;
    public boolean titleShown = true;

    public ToolbarTitleOffsetListener(VideoDetailsActivity videoDetailsActivity, CollapsingToolbarLayout collapsingToolbarLayout) {
        this.scrollRange = -1;
        this.activity = videoDetailsActivity;
        this.collapsingToolbar = collapsingToolbarLayout;
    }

    // Shows the title only while the app bar is fully collapsed.
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The range is read on the first callback and cached; -1 marks it unread, so a later
        // change in the range is not picked up.
        if (this.scrollRange == -1) {
            this.scrollRange = appBarLayout.getTotalScrollRange();
        }
        // verticalOffset runs from 0 down to minus the range; with a range of 300 the title
        // appears only at offset -300.
        if (this.scrollRange + verticalOffset == 0) {
            this.collapsingToolbar.setTitle(Html.fromHtml(new StringBuilder("<span style=\"color:#ffffff; text-transform: uppercase;\">").append(this.activity.movie.title).append("</span>").toString()));
            this.titleShown = true;
        } else if (this.titleShown) {
            // A single space blanks the title; titleShown starts true, so the first callback that
            // is not fully collapsed clears it.
            this.collapsingToolbar.setTitle(" ");
            this.titleShown = false;
        }
    }
}
