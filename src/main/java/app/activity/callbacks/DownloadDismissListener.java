/*
 * Closes the dialog when clicked and does nothing else; the DownloadActivity passed to the
 * constructor is not stored.
 */
package app.activity.callbacks;

import android.content.DialogInterface;

import vallabex.world.com.activity.more.DownloadActivity;

public class DownloadDismissListener implements DialogInterface.OnClickListener {
    public DownloadDismissListener(DownloadActivity downloadActivity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
