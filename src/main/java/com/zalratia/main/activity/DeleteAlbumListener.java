/*
 * Confirm-button handler that deletes a whole downloaded album. It looks up the BookInfo at the
 * stored position in settings.downloadList, deletes the file for each cached item under that album
 * and marks each item's cache entry. It drops the album's track once both of its counts are zero
 * or less, then shows a toast and reloads the activity's download records.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.BookInfo;
import com.zalratia.main.util.DownloadCache;
import com.zalratia.main.util.DownloadItem;

import java.util.List;

final class DeleteAlbumListener implements android.content.DialogInterface.OnClickListener {
    private MainDownloadLongClickListener listener;
    private final int position;

    DeleteAlbumListener(MainDownloadLongClickListener listener, int position) {
        super();
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // Returns without deleting when the list is null or empty or the position no longer fits,
        // for example position 3 in a list of 3 items.
        if (MyApp.getInstance().settings.downloadList == null
                || MyApp.getInstance().settings.downloadList.size() <= 0
                || position < 0
                || position >= MyApp.getInstance().settings.downloadList
                .size())
            return;
        BookInfo b = (BookInfo) MyApp.getInstance().settings.downloadList
                .get(position);
        List itemList = DownloadCache.listByKey(b.bookId);
        if ((itemList != null) && (itemList.size() > 0)) {
            int i2 = 0;
            while (i2 < itemList.size()) {
                DownloadItem item = (DownloadItem) itemList.get(i2);
                // Files are named album name, underscore, item title and ".mp3", so album "A" with
                // item "B" gives "A_B.mp3".
                String filePath = b.bookName + "_" + item.title
                        + ".mp3";
                DownloadCache.deleteFile(filePath);
                DownloadCache.setCachedValue(item.id, 2);
                ++i2;
            }
        }

        // The track entry is removed only when both cached values for this album, index 0 and
        // index 1, are zero or less.
        if ((DownloadCache.getCachedValue(b.bookId, 0) <= 0) && (DownloadCache.getCachedValue(b.bookId, 1) <= 0)) {
            DownloadCache.removeTrack(b.bookId);
        }

        Toast.makeText(this.listener.activity, "删除成功！", Toast.LENGTH_SHORT).show();
        this.listener.activity.loadDownloadRecords();
    }
}
