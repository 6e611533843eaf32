/*
 * Carries out a confirmed delete on the download list. It leaves edit mode first. Then, for each
 * checked book, it deletes its tracks' local files, marks each track with cached value 2, and
 * removes the book's entry once both of its counters are zero or less. List mode 0 uses
 * episodeAdapter checks, listTracksMode0 and ".mp3.tmp" names; other modes use gridAdapter,
 * listTracksMode1 and ".mp3" names.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.BookInfo;
import com.zalratia.main.util.DownloadCache;
import com.zalratia.main.util.DownloadItem;

import java.util.List;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    private DeleteClickListener listener;

    DeleteConfirmListener(DeleteClickListener listener) {
        this.listener = listener;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();

        // Edit mode is switched off before deleting, so the toolbars revert even when nothing was
        // checked.
        listener.activity.editMode = false;
        listener.activity.toggleToolbarPanels(listener.activity.editMode);
        int successCount = 0;
        BookInfo bookInfo;

        // With a null or empty download list nothing is deleted, no toast appears and the list is
        // not reloaded.
        if (MyApp.getInstance().settings.downloadList != null
                && MyApp.getInstance().settings.downloadList.size() > 0) {
            if (listener.activity.listMode == 0) {
                // Index i is used both for downloadList and for the adapter's checked positions,
                // so the two must stay in the same order.
                for (int i = 0; i < MyApp.getInstance().settings.downloadList.size(); i++) {
                    if (listener.activity.episodeAdapter.isChecked(i)) {
                        bookInfo = (BookInfo) MyApp.getInstance().settings.downloadList.get(i);
                        List<DownloadItem> trackList = DownloadCache.listTracksMode0(bookInfo.id);

                        if (trackList != null && trackList.size() > 0) {
                            for (int j = 0; j < trackList.size(); j++) {
                                // 删除本地文件
                                DownloadItem track = trackList.get(j);
                                // Names are built from the book title, an underscore, the track
                                // title and a suffix; for example, book "A" and track "01" give
                                // "A_01.mp3.tmp".
                                DownloadCache.deleteFile(bookInfo.title + "_" + track.title + ".mp3.tmp");
                                DownloadCache.setCachedValue(track.id, 2);
                            }
                        }

                        // The book's entry is removed only when the counters under keys 0 and 1
                        // for its id are both zero or less; otherwise it stays listed.
                        if (DownloadCache.getCachedValue(bookInfo.id, 0) <= 0
                                && DownloadCache.getCachedValue(bookInfo.id, 1) <= 0) {
                            DownloadCache.removeTrack(bookInfo.id);
                        }

                        // The count goes up for each checked book even if it had no tracks, so
                        // such a book still produces the toast and the reload.
                        successCount++;
                    }
                }

                // 提示删除成功
                if (successCount > 0) {
                    Toast.makeText(listener.activity, "删除成功！", Toast.LENGTH_SHORT).show();
                    listener.activity.loadDownloadRecords();
                }
            } else {
                // Any listMode other than 0 takes this branch, which reads the grid adapter's
                // checks and deletes ".mp3" names instead of ".mp3.tmp".
                for (int i = 0; i < MyApp.getInstance().settings.downloadList.size(); i++) {
                    if (listener.activity.gridAdapter.isChecked(i)) {
                        bookInfo = (BookInfo) MyApp.getInstance().settings.downloadList.get(i);
                        List<DownloadItem> trackList = DownloadCache.listTracksMode1(bookInfo.id);

                        if (trackList != null && trackList.size() > 0) {
                            for (int j = 0; j < trackList.size(); j++) {
                                // 删除本地文件
                                DownloadItem track = trackList.get(j);
                                DownloadCache.deleteFile(bookInfo.title + "_" + track.title + ".mp3");
                                DownloadCache.setCachedValue(track.id, 2);
                            }
                        }

                        if (DownloadCache.getCachedValue(bookInfo.id, 0) <= 0
                                && DownloadCache.getCachedValue(bookInfo.id, 1) <= 0) {
                            DownloadCache.removeTrack(bookInfo.id);
                        }

                        successCount++;
                    }
                }

                // 提示删除成功
                if (successCount > 0) {
                    Toast.makeText(listener.activity, "删除成功！", Toast.LENGTH_SHORT).show();
                    listener.activity.loadDownloadRecords();
                }
            }
        }
    }
}
