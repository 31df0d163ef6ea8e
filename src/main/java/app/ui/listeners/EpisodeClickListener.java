package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import vallabex.world.com.R;
import vallabex.world.com.activity.home.PlayerActivity;
import vallabex.world.com.activity.home.VideoDetailsActivity;

import app.hits.model.Episode;
import app.home.adapter.EpisodeAdapter;

public class EpisodeClickListener implements EpisodeAdapter.EpisodeClickListener {
    public final VideoDetailsActivity activity;

    public EpisodeClickListener(VideoDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * source picks the action: 1 plays the episode and 2 handles its download. Any other value
     * does nothing.
     */
    @Override
    public void onEpisodeAction(View view, Episode episode, int position, int downloadState, ImageView downloadIcon, int source) {
        if (source == 1) {
            // Entries with file type "Youtube Video" are not played here; a dialog is shown instead.
            if (episode.fileType.equals("Youtube Video")) {
                activity.showNoStreamDialog(activity, episode.name);
            } else {
                Intent intent = new Intent(activity.getApplicationContext(), PlayerActivity.class);
                intent.putExtra("url", episode.videoUrl);
                intent.putExtra("title", episode.name);
                intent.putExtra("type", "series");
                intent.putExtra("id", String.valueOf(episode.id));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        } else if (source == 2) {
            // downloadState 1 means the episode is already offline, so it is deleted and the icon is
            // reset. Any other value requests a download link.
            if (downloadState == 1) {
                activity.confirmDeleteOffline(String.valueOf(episode.id), "");
                downloadIcon.setImageResource(R.drawable.ic_download);
            } else {
                activity.requestVideoLink(activity, episode, downloadState, downloadIcon);
            }
        }
    }
}
