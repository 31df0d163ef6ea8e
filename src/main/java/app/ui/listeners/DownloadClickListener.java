/*
 * Handles the download button on the video details screen: a video whose file type is "Youtube
 * Video" gets the no-stream dialog, a video whose downloadState is 0 starts downloading once
 * write-storage permission is held, and any other state offers to delete the offline copy.
 */
package app.ui.listeners;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import vallabex.world.com.activity.home.VideoDetailsActivity;

public class DownloadClickListener implements View.OnClickListener {
    public final VideoDetailsActivity activity;

    public DownloadClickListener(VideoDetailsActivity videoDetailsActivity) {
        this.activity = videoDetailsActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.movie.fileType.equals("Youtube Video")) {
            VideoDetailsActivity.showNoStreamDialog(this.activity, "download");
        } else if (this.activity.downloadState == 0) {
            // Without the permission this click only requests it with the activity's request code;
            // the download is not started here.
            if (ContextCompat.checkSelfPermission(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, this.activity.permissionRequestCode);
            } else {
                this.activity.startDownloadTask(this.activity.movie.videoUrl, this.activity.movie.title, this.activity.movie.description, this.activity.movie.image, String.valueOf(this.activity.movie.id));
            }
        } else {
            this.activity.confirmDeleteOffline(String.valueOf(this.activity.movie.id), "");
        }
    }
}
