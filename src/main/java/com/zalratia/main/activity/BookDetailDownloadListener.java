/*
 * Queues every episode of the current book for download and starts DownloadService on the first
 * listed track still waiting. All data comes from settings.currentBook, which must already hold an
 * episode list. DownloadCache is written in a fixed order: the book record first, then one track
 * record per episode, and only then is the cache read back through listTracksMode0 to pick a
 * track. The purchase state kept on the activity, purchaseFlag and isAllowed, decides the mode
 * stored with each track, and each branch ends in a toast.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.PageItem;
import com.zalratia.main.service.DownloadService;
import com.zalratia.main.util.AppState;
import com.zalratia.main.util.Analytics;
import com.zalratia.main.util.DownloadCache;
import com.zalratia.main.util.DownloadItem;

import java.util.List;

final class BookDetailDownloadListener implements View.OnClickListener {
    private BookDetailActivity activity;

    BookDetailDownloadListener(BookDetailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // A null or empty episode list skips every cache write and service start; only the toast
        // of the final else branch is shown.
        if (MyApp.getInstance().settings.currentBook.episodes != null && MyApp.getInstance().settings.currentBook.episodes.size() > 0) {
            // getCachedValue with 1 is compared against episodeCount parsed as an int; e.g. a
            // cached 20 against an episodeCount of "20" only shows a toast and queues nothing.
            // parseInt throws NumberFormatException when episodeCount is null or not a decimal
            // integer.
            if (DownloadCache.getCachedValue(MyApp.getInstance().settings.currentBook.bookId, 1) == Integer
                    .parseInt(MyApp.getInstance().settings.currentBook.episodeCount)) {
                Toast.makeText(activity, "\u8282\u76ee\u5df2\u4e0b\u8f7d\uff01", Toast.LENGTH_SHORT).show();
            } else {
                // Only purchaseFlag 1 or 2 together with isAllowed equal to "false" brings up the
                // long warning toast; queuing below still runs afterwards. isAllowed must be
                // non-null here, since equals is called on it.
                if (activity.purchaseFlag == 1 || activity.purchaseFlag == 2) {
                    if (activity.isAllowed.equals("false")) {
                        Toast.makeText(activity, "\u8282\u76ee\u672a\u8d2d\u4e70\uff0c\u53ea\u80fd\u4e0b\u8f7d\u524d10\u96c6\u8bd5\u542c\u54e6\uff01", Toast.LENGTH_LONG).show();
                        try {
                            Thread.sleep(500);
                        } catch (Exception e) {

                        }
                    }
                }
                // Analytics is logged before any cache write, so an exception thrown by the writes
                // below still leaves the event recorded.
                Analytics.trackBookDownload(activity, MyApp.getInstance().settings.currentBook.category, MyApp.getInstance().settings.currentBook.bookName);
                //保存Book下载记录
                // Read under the names the detail loader fills: the 23 columns of a stored book, in order.
                DownloadCache.saveBookRecord(MyApp.getInstance().settings.currentBook.pid, MyApp.getInstance().settings.currentBook.pgid, MyApp.getInstance().settings.currentBook.title,
                        MyApp.getInstance().settings.currentBook.cid, MyApp.getInstance().settings.currentBook.titleShow, MyApp.getInstance().settings.currentBook.author,
                        MyApp.getInstance().settings.currentBook.announcer, MyApp.getInstance().settings.currentBook.authorWeibo, MyApp.getInstance().settings.currentBook.announcerWeibo,
                        MyApp.getInstance().settings.currentBook.pic, MyApp.getInstance().settings.currentBook.pic2, MyApp.getInstance().settings.currentBook.pic3,
                        MyApp.getInstance().settings.currentBook.pic4, MyApp.getInstance().settings.currentBook.pic5, MyApp.getInstance().settings.currentBook.oneDesc,
                        MyApp.getInstance().settings.currentBook.desc, MyApp.getInstance().settings.currentBook.audioCount, MyApp.getInstance().settings.currentBook.partCount,
                        MyApp.getInstance().settings.currentBook.favCount, MyApp.getInstance().settings.currentBook.commentCount, MyApp.getInstance().settings.currentBook.serializeStatus,
                        MyApp.getInstance().settings.currentBook.freeStatus, MyApp.getInstance().settings.currentBook.fee);

                //保存Track下载记录，未购买时第10集以后的记录mode为2
                if ((activity.purchaseFlag == 1 || activity.purchaseFlag == 2) && activity.isAllowed.equals("false")) {
                    // Index i is the position in the episode list, so i >= 10 marks the 11th
                    // episode onward: with 25 episodes, positions 0 to 9 get mode 0 and positions
                    // 10 to 24 get mode 2.
                    for (int i = 0; i < MyApp.getInstance().settings.currentBook.episodes.size(); i++) {
                        PageItem page = (PageItem) MyApp.getInstance().settings.currentBook.episodes.get(i);
                        // The third argument is currentBook.bookId, the same key listTracksMode0
                        // is queried with below, while the episode's own bookId and chapterId go
                        // in the first two.
                        DownloadCache.saveTrackRecord(page.bookId, page.chapterId, MyApp.getInstance().settings.currentBook.bookId,
                                page.pageUrl, page.title, page.index, page.count, page.path, i >= 10 ? 2 : 0);
                    }
                } else {
                    // Any other purchase state stores every track with mode 0, the mode the
                    // restricted branch gives only to positions 0 to 9.
                    for (int i = 0; i < MyApp.getInstance().settings.currentBook.episodes.size(); i++) {
                        PageItem page = (PageItem) MyApp.getInstance().settings.currentBook.episodes.get(i);
                        DownloadCache.saveTrackRecord(page.bookId, page.chapterId, MyApp.getInstance().settings.currentBook.bookId,
                                page.pageUrl, page.title, page.index, page.count, page.path, 0);
                    }
                }

                //启动下载服务，下载第一个未下载的音频
                List list = DownloadCache.listTracksMode0(MyApp.getInstance().settings.currentBook.bookId);
                // listTracksMode0 reads back the records just saved; a null or empty result skips
                // the service start, but the closing toast is still shown.
                if (list != null && list.size() > 0) {
                    for (int k = 0; k < list.size(); k++) {
                        DownloadItem track = (DownloadItem) list.get(k);
                        // A track is picked only if its downloadState is 0 and AppState does not
                        // already contain it; the break after the first match means at most one
                        // service start per click, even when several tracks qualify.
                        if (track.downloadState == 0 && !AppState.containsSubscription(track)) {
                            // The JSON is built from the book DownloadCache returns for
                            // track.bookId plus the track itself, and it is the only payload the
                            // service intent carries.
                            String jsonEpisode = DownloadService.buildEpisodeJson(DownloadCache.getBook(track.bookId), track);

                            // The service is addressed by an action string rather than a class,
                            // with the JSON under the key jsonepisode.
                            Intent intent = new Intent("com.zalratia.main.downloadservice")
                                    .putExtra("jsonepisode", jsonEpisode);
                            activity.startService(intent);
                            break;
                        }
                    }
                }

                // This toast sits outside the list check, so it appears even when no track
                // qualified for the service.
                Toast.makeText(activity, "\u8282\u76ee\u5df2\u52a0\u5165\u4e0b\u8f7d\u5217\u8868", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "\u7531\u4e8e\u7f51\u7edc\u539f\u56e0\uff0c\u6ca1\u6709\u83b7\u53d6\u5230\u96c6\u5217\u8868\uff01", Toast.LENGTH_SHORT).show();
        }
    }
}
