package app.activity.callbacks;

import android.content.DialogInterface;
import android.widget.Toast;

import vallabex.world.com.activity.more.DownloadActivity;

import java.io.File;

import app.hits.model.DownloadRecord;

public class DeleteVideoListener implements DialogInterface.OnClickListener {
    public final DownloadRecord video;
    public final DownloadActivity activity;

    public DeleteVideoListener(DownloadActivity downloadActivity, DownloadRecord record) {
        activity = downloadActivity;
        video = record;
    }

    /**
     * The row is deleted before the file, so the entry disappears even if the file stays. The path
     * comes from the record's filePath field. The list reloads either way.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.database.execSQL("delete from VIDEO where id = ?", new Object[]{video.id});
        File file = new File(video.filePath);
        if (file.exists() && file.delete())
            Toast.makeText(activity, "File deleted", Toast.LENGTH_SHORT).show();
        activity.loadDownloads();
        dialog.dismiss();
    }
}
