package app.activity.callbacks;

import android.content.DialogInterface;
import android.widget.Toast;

import vallabex.world.com.activity.more.DownloadActivity;

import java.io.File;

import app.hits.model.TransferRecord;

public class DeleteVideoListener implements DialogInterface.OnClickListener {
    public final TransferRecord video;
    public final DownloadActivity activity;

    public DeleteVideoListener(DownloadActivity downloadActivity, TransferRecord record) {
        activity = downloadActivity;
        video = record;
    }

    /**
     * The row is deleted before the file, so the entry disappears even if the file stays. The path
     * comes from the record's date field. The list reloads either way.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.database.execSQL("delete from VIDEO where id = ?", new Object[]{video.id});
        File file = new File(video.date);
        if (file.exists() && file.delete())
            Toast.makeText(activity, "File deleted", Toast.LENGTH_SHORT).show();
        activity.loadDownloads();
        dialog.dismiss();
    }
}
