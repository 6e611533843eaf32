/*
 * Confirm-button handler that deletes one episode from settings.downloads. It removes the
 * episode's ".mp3.tmp" file and marks its cache entry. It drops the program's track once both of
 * its counts are zero or less, then shows a toast and asks the activity to refresh.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.DownloadCache;
import com.zalratia.main.util.DownloadItem;

final class DeleteEpisodeListener implements android.content.DialogInterface.OnClickListener {
    private DownloadGridLongClickListener listener;
    private final int position;

    DeleteEpisodeListener(DownloadGridLongClickListener listener, int pos) {
        super();
        this.listener = listener;
        this.position = pos;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // Returns without action when the list is null or empty or the stored position is outside
        // it.
        if ((MyApp.getInstance().settings.downloads == null)
                || (MyApp.getInstance().settings.downloads.size() <= 0)
                || (this.position < 0)
                || (this.position >= MyApp.getInstance().settings.downloads
                .size()))
            return;
        DownloadItem item = (DownloadItem) MyApp.getInstance().settings.downloads
                .get(this.position);
        // Unlike album deletion, the name ends in ".mp3.tmp" and takes the prefix from the
        // activity's programTitle, e.g. program "P" and episode "E" give "P_E.mp3.tmp".
        String filePath = this.listener.activity.programTitle + "_" + item.title + ".mp3.tmp";
        DownloadCache.deleteFile(filePath);
        DownloadCache.setCachedValue(item.id, 2);
        if ((DownloadCache.getCachedValue(this.listener.activity.programId, 0) <= 0)
                && (DownloadCache
                .getCachedValue(
                        this.listener.activity.programId, 1) <= 0)) {
            DownloadCache.removeTrack(this.listener.activity.programId);
        }
        Toast.makeText(this.listener.activity, "删除成功！", Toast.LENGTH_SHORT).show();
        this.listener.activity.refreshDownloads();
    }
}
