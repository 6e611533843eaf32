/*
 * Handles clicks on the player screen's step and play controls, all driven by static state on
 * MyApp. bookList holds the episode list, retryCount the index into it, currentBook the selected
 * episode and pendingCount the player status. Each step button moves retryCount by one, applies
 * the paid-episode gate, saves the listening start, asks the player service to play the new path
 * and broadcasts the new title. The play button sends the service state codes chosen by
 * pendingCount, resolving the path again through DownloadCache when an episode is selected.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.Session;
import com.zalratia.main.feed.BookSubsetInfo;
import com.zalratia.main.util.DownloadCache;
import com.zalratia.main.util.DownloadItem;
import com.zalratia.main.util.ListenHistory;
import com.zalratia.main.util.RecordCache;

import java.util.ArrayList;
import java.util.List;

/**
 * 媒体控制监听
 * 播放、前一首、后一首
 * com.zalratia.main.activity.MediaPlayerControlListener.java
 */
final class MediaPlayerControlListener implements View.OnClickListener {

    /**
     * Used for appContext, the title broadcast, some startService calls and the disc rotation
     * calls.
     */
    private MediaPlayerActivity activity;
    /**
     * Supplies the button views compared in onClick and receives the url, title, time and
     * localPath updates.
     */
    private MediaPlayerActivity playerActivity;

    MediaPlayerControlListener(MediaPlayerActivity activity,
                               MediaPlayerActivity streamActivity) {
        this.activity = activity;
        this.playerActivity = streamActivity;
    }

    @Override
    public final void onClick(View view) {
        // The prevButton branch moves retryCount up by one. First it reloads the full list from
        // DownloadCache when fewer episodes are loaded than audioCount reports.
        if (view == playerActivity.prevButton) {
            // parseInt throws NumberFormatException on a non-numeric audioCount, and onClick does
            // not catch it.
            int total = Integer
                    .parseInt(MyApp.currentBook.getBookInfo().audioCount);
            int displayed = MyApp.bookList.size();
            // Example: audioCount "30" with 20 loaded entries triggers the reload, while 20 with
            // 20 goes straight to the step below.
            if (total > displayed) {
                // The current episode id is kept so its position can be found again in the
                // reloaded list.
                String currentId = MyApp.currentBook.getId();
                // 将完整的数据加载进来
                List<DownloadItem> results = DownloadCache
                        .listTracksMode1(MyApp.currentBook.getBookInfo().bookId);
                // The book's episodes are replaced from the same results before the null and empty
                // check below.
                MyApp.currentBook.getBookInfo().episodes = Session.convertPageRecords(results);
                if (results != null && results.size() > 0) {
                    List<BookSubsetInfo> newList = new ArrayList<BookSubsetInfo>();
                    // Defaults to the old index, which stays in use when the current id is not
                    // among the results.
                    int trackNumber = MyApp.retryCount;
                    // Turns false when building any entry throws, and that also ends the loop.
                    boolean completed = true;
                    // 遍历列表，找到当前播放曲目的序号
                    for (int i = 0; i < results.size(); i++) {
                        try {
                            BookSubsetInfo bookSubsetInfo = new BookSubsetInfo();
                            DownloadItem download = (DownloadItem) results.get(i);
                            bookSubsetInfo.setId(download.id);
                            bookSubsetInfo.setName(download.name);
                            bookSubsetInfo.setUrl(download.url);
                            bookSubsetInfo.setBookInfo(MyApp.currentBook
                                    .getBookInfo());
                            newList.add(bookSubsetInfo);
                            // The loop keeps going after a match, so the last matching id sets the
                            // index.
                            if (download.id.equals(currentId)) {
                                trackNumber = i;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            completed = false;
                            break;
                        }
                    }
                    // 出错时保留原来的列表
                    if (completed) {
                        MyApp.bookList = newList;
                        // The index is clamped into 0..size-1 before retryCount and currentBook
                        // take it. For example, an old index of 15 with 12 results selects entry 11.
                        if (trackNumber < 0) {
                            trackNumber = 0;
                        } else if (trackNumber >= MyApp.bookList.size()) {
                            trackNumber = MyApp.bookList.size() - 1;
                        }
                        // retryCount and currentBook are updated together, so the step below
                        // starts from the current episode's new position.
                        MyApp.retryCount = trackNumber;
                        MyApp.currentBook = (BookSubsetInfo) MyApp.bookList
                                .get(trackNumber);
                    }
                }
            }
            // The step needs a non-empty list; otherwise the click does nothing more.
            if (MyApp.bookList != null && MyApp.bookList.size() > 0) {
                // Stepping is refused at the last index: with 12 entries and retryCount 11, 12 >
                // 11 shows the last-episode toast.
                if ((MyApp.retryCount + 1) > MyApp.bookList.size() - 1) {
                    Toast.makeText(playerActivity.getApplicationContext(), "这是最后一集哦！",
                            1000).show();
                } else {
                    // 判断下载状态
                    BookSubsetInfo bookSubsetInfo = (BookSubsetInfo) MyApp.bookList
                            .get(MyApp.retryCount + 1);
                    // A downloaded target always plays. Otherwise it is refused when downloadState
                    // is 1 or 2, the target index is 10 or more and cachePath is "false", which
                    // MediaPlayerLoadTask sets when the permission check does not return id "1".
                    // Example: retryCount 9 targets index 10, so an undownloaded episode there is
                    // refused while cachePath is "false".
                    boolean downloaded = DownloadCache.isDownloaded(bookSubsetInfo.getId());
                    // 未下载的第 10 集及以后的节目，在未购买时不能播放
                    if (!downloaded
                            && (MediaPlayerActivity.downloadState == 1 || MediaPlayerActivity.downloadState == 2)
                            && (MyApp.retryCount + 1) >= 10
                            && MediaPlayerActivity.cachePath.equals("false")) {
                        Toast.makeText(playerActivity.getApplicationContext(),
                                "付费节目需购买后才能收听", 1000).show();
                    } else {
                        // The pre-increment moves retryCount before the lookup, so the index and
                        // currentBook stay in step.
                        MyApp.currentBook = (BookSubsetInfo) MyApp.bookList
                                .get(++MyApp.retryCount);
                        playerActivity.currentUrl = MyApp.currentBook.getUrl();
                        playerActivity.titleText.setText(MyApp.currentBook
                                .getBookInfo().title);
                        playerActivity.artistText.setText(MyApp.currentBook
                                .getName());
                        // Both time labels and both play offsets are reset, so no position from
                        // the previous episode carries over.
                        playerActivity.currentTimeText.setText("00:00");
                        playerActivity.totalTimeText.setText("00:00");
                        // PlayPosition代表的是播放位置！
                        MediaPlayerActivity.playPosition = 0;
                        playerActivity.seekOffset = 0;
                        // A signed-in user's start is stored in RecordCache, otherwise in
                        // ListenHistory; the play branch below reads progress from the same store.
                        if (MyApp.getInstance().settings.isUserSignedIn()) {
                            // 保存开始收听的章节
                            RecordCache.saveHistoryTitle(MyApp
                                            .currentBook.getBookInfo().bookId,
                                    MyApp.currentBook.getId(), MyApp
                                            .currentBook.getName());
                        } else {
                            // 保存开始收听的章节
                            ListenHistory.saveEpisodeProgress(MyApp
                                    .currentBook.getBookInfo().bookId,
                                    MyApp.currentBook.getId(), MyApp
                                            .currentBook.getName());
                        }
                        // The resolved path is kept in localPath, which the play-button branches
                        // later send to the service.
                        String path = DownloadCache.getPlayPath(
                                activity.appContext, MyApp.currentBook);
                        playerActivity.localPath = path;
                        // This direction sends state 8 with the new path; the other step button
                        // sends 9.
                        playerActivity.startService(new Intent(
                                "com.zalratia.main.mediaplayer")
                                .putExtra("state", 8).putExtra("path", path));
                        // Broadcasts state 3 with a label made of "正在播放：", the book title, a space
                        // and the episode name.
                        Intent intent = new Intent("com.zalratia.main.activity")
                                .putExtra(
                                        "state",
                                        3)
                                .putExtra(
                                        "playname",
                                        new StringBuilder(
                                                "正在播放：")
                                                .append(MyApp
                                                        .currentBook
                                                        .getBookInfo().title)
                                                .append(" ")
                                                .append(MyApp
                                                        .currentBook.getName())
                                                .toString());
                        activity.sendBroadcast(intent);
                        MediaPlayerActivity.getPlayButton().setBackgroundResource(2130837644);
                        activity.stopDiscRotation();
                    }
                }
            }
        } else if (view == playerActivity.nextButton) {
            // The nextButton branch mirrors the one above but moves retryCount down by one and
            // needs no list reload.
            if (MyApp.bookList != null && MyApp.bookList.size() > 0) {
                // Index 0 cannot step back: retryCount 0 gives -1 < 0 and the first-episode toast.
                if ((MyApp.retryCount - 1) < 0) {
                    Toast.makeText(playerActivity.getApplicationContext(),
                            "这是第一集哦！", 1000).show();
                } else {
                    BookSubsetInfo subsetInfo = (BookSubsetInfo) MyApp.bookList
                            .get(MyApp.retryCount - 1);
                    // The same paid gate applies to index retryCount - 1. For example, retryCount
                    // 11 targets 10, which is still gated.
                    boolean cached = DownloadCache.isDownloaded(subsetInfo
                            .getId());
                    if (!cached
                            && (MediaPlayerActivity.downloadState == 1 || MediaPlayerActivity.downloadState == 2)
                            && (MyApp.retryCount - 1) >= 10
                            && MediaPlayerActivity.cachePath.equals("false")) {
                        Toast.makeText(playerActivity.getApplicationContext(),
                                "付费节目需购买后才能收听", 1000).show();
                    } else {
                        // The pre-decrement updates retryCount before the lookup, keeping it in
                        // step with currentBook.
                        MyApp.currentBook = (BookSubsetInfo) MyApp.bookList
                                .get(--MyApp.retryCount);
                        playerActivity.currentUrl = MyApp.currentBook.getUrl();
                        playerActivity.titleText.setText(MyApp.currentBook
                                .getBookInfo().title);
                        playerActivity.artistText.setText(MyApp.currentBook
                                .getName());
                        playerActivity.currentTimeText.setText("00:00");
                        playerActivity.totalTimeText.setText("00:00");
                        MediaPlayerActivity.playPosition = 0;
                        playerActivity.seekOffset = 0;
                        if (MyApp.getInstance().settings.isUserSignedIn()) {
                            RecordCache.saveHistoryTitle(MyApp
                                            .currentBook.getBookInfo().bookId,
                                    MyApp.currentBook.getId(), MyApp
                                            .currentBook.getName());
                        } else {
                            ListenHistory.saveEpisodeProgress(MyApp
                                    .currentBook.getBookInfo().bookId,
                                    MyApp.currentBook.getId(), MyApp
                                            .currentBook.getName());
                        }
                        String path = DownloadCache.getPlayPath(
                                activity.appContext, MyApp.currentBook);
                        playerActivity.localPath = path;
                        // This direction sends state 9 instead of 8.
                        playerActivity.startService(new Intent(
                                "com.zalratia.main.mediaplayer")
                                .putExtra("state", 9).putExtra("path", path));
                        Intent intent = new Intent("com.zalratia.main.activity")
                                .putExtra(
                                        "state",
                                        3)
                                .putExtra(
                                        "playname",
                                        new StringBuilder(
                                                "正在播放：")
                                                .append(MyApp
                                                        .currentBook
                                                        .getBookInfo().title)
                                                .append(" ")
                                                .append(MyApp
                                                        .currentBook.getName())
                                                .toString());
                        activity.sendBroadcast(intent);
                        MediaPlayerActivity.getPlayButton().setBackgroundResource(2130837644);
                        activity.stopDiscRotation();
                    }
                }
            }
        } else if (view == MediaPlayerActivity.getPlayButton()
                || view == playerActivity.coverImage) {
            // 此条件恒为真：每次点击都先向播放服务发送 state=4
            if (!(MyApp.pendingCount == 5 && MyApp.pendingCount == 2)) {
                playerActivity.startService(new Intent(
                        "com.zalratia.main.mediaplayer").putExtra("state", 4)
                        .putExtra("path", playerActivity.localPath));
                MediaPlayerActivity.getPlayButton().setBackgroundResource(2130837645);
                activity.stopDiscRotation();
            }

            // 当播放状态为0时，发送 state=5，有收听记录时带上进度
            if (MyApp.pendingCount == 0) {
                // With no episode selected, the whole onClick returns here and the later branches
                // are skipped too.
                if (MyApp.currentBook == null) {
                    return;
                }
                if (MyApp.getInstance().settings.isUserSignedIn()) {
                    // A signed-in user's progress is read from RecordCache, otherwise from
                    // ListenHistory; "progress" is added only when a record exists.
                    if (RecordCache.getRecord(MyApp.currentBook.getBookInfo().bookId) != null) {
                        // The progress value is read only after getRecord confirms that an entry
                        // exists for this book.
                        int value = RecordCache.getRecordValue(MyApp.currentBook.getBookInfo().bookId);
                        activity.startService(new Intent(
                                "com.zalratia.main.mediaplayer").putExtra(
                                "state", 5).putExtra("path",
                                playerActivity.localPath).putExtra(
                                "progress", value));
                    } else {
                        playerActivity.startService(new Intent(
                                "com.zalratia.main.mediaplayer").putExtra(
                                "state", 5).putExtra("path",
                                playerActivity.localPath));
                    }
                } else {
                    if (ListenHistory.getListen(MyApp.currentBook.getBookInfo().bookId) != null) {
                        int value = ListenHistory.getListenProgress(MyApp.currentBook.getBookInfo().bookId);
                        activity.startService(new Intent(
                                "com.zalratia.main.mediaplayer").putExtra(
                                "state", 5).putExtra("path",
                                playerActivity.localPath).putExtra(
                                "progress", value));
                    } else {
                        playerActivity.startService(new Intent(
                                "com.zalratia.main.mediaplayer").putExtra(
                                "state", 5).putExtra("path",
                                playerActivity.localPath));
                    }
                }
                MediaPlayerActivity.getPlayButton().setBackgroundResource(2130837644);
                activity.startDiscRotation();
            }

            // 当播放状态为4时，发送 state=2
            if (MyApp.pendingCount == 4) {
                // This branch reuses the stored localPath. When currentBook is set, the
                // pendingCount 4 branch further down also runs and sends state 2 again with a
                // freshly resolved path.
                playerActivity.startService(new Intent(
                        "com.zalratia.main.mediaplayer").putExtra("state", 2)
                        .putExtra("path", playerActivity.localPath));
                MediaPlayerActivity.getPlayButton().setBackgroundResource(2130837644);
                activity.startDiscRotation();
            }
            // 当播放状态值为5、2之一，且当前媒体对象非空时，重新取得路径并发送 state=4
            if (MyApp.currentBook != null
                    && (MyApp.pendingCount == 5 || MyApp.pendingCount == 2)) {
                // The branches from here on resolve the path again through DownloadCache before
                // sending, so the service gets the path for the current episode rather than the
                // stored one.
                playerActivity.currentUrl = MyApp.currentBook.getUrl();
                String path = DownloadCache.getPlayPath(activity.appContext,
                        MyApp.currentBook);
                playerActivity.localPath = path;
                playerActivity.startService(new Intent(
                        "com.zalratia.main.mediaplayer").putExtra("state", 4)
                        .putExtra("path", path));
                MediaPlayerActivity.getPlayButton().setBackgroundResource(2130837645);
                activity.stopDiscRotation();
            }

            // 当播放状态值为6，且当前媒体对象非空时，重新取得路径并发送 state=5
            if (MyApp.currentBook != null && MyApp.pendingCount == 6) {
                // Status 6 resumes with state 5 like status 0, but never adds a progress extra.
                playerActivity.currentUrl = MyApp.currentBook.getUrl();
                String path = DownloadCache.getPlayPath(activity.appContext,
                        MyApp.currentBook);
                playerActivity.localPath = path;
                playerActivity.startService(new Intent(
                        "com.zalratia.main.mediaplayer").putExtra("state", 5)
                        .putExtra("path", path));
                MediaPlayerActivity.getPlayButton().setBackgroundResource(2130837644);
                activity.startDiscRotation();
            }

            // 当播放状态值为4，且当前媒体对象非空时，重新取得路径并发送 state=2
            if (MyApp.currentBook != null && MyApp.pendingCount == 4) {
                playerActivity.currentUrl = MyApp.currentBook.getUrl();
                String path = DownloadCache.getPlayPath(activity.appContext,
                        MyApp.currentBook);
                playerActivity.localPath = path;
                playerActivity.startService(new Intent(
                        "com.zalratia.main.mediaplayer").putExtra("state", 2)
                        .putExtra("path", path));
                MediaPlayerActivity.getPlayButton().setBackgroundResource(2130837644);
                activity.startDiscRotation();
            }

            // 当播放状态值为8，且当前媒体对象非空时，重新取得路径并发送 state=4
            if (MyApp.currentBook != null && MyApp.pendingCount == 8) {
                // Statuses 8 and 9 are handled like 5 and 2: a freshly resolved path, state 4 and
                // the disc stopped.
                playerActivity.currentUrl = MyApp.currentBook.getUrl();
                String path = DownloadCache.getPlayPath(activity.appContext,
                        MyApp.currentBook);
                playerActivity.localPath = path;
                playerActivity.startService(new Intent(
                        "com.zalratia.main.mediaplayer").putExtra("state", 4)
                        .putExtra("path", path));
                MediaPlayerActivity.getPlayButton().setBackgroundResource(2130837645);
                activity.stopDiscRotation();
            }

            // 当播放状态值为9，且当前媒体对象非空时，重新取得路径并发送 state=4
            if (MyApp.currentBook != null && MyApp.pendingCount == 9) {
                playerActivity.currentUrl = MyApp.currentBook.getUrl();
                String path = DownloadCache.getPlayPath(activity.appContext,
                        MyApp.currentBook);
                playerActivity.localPath = path;
                playerActivity.startService(new Intent(
                        "com.zalratia.main.mediaplayer").putExtra("state", 4)
                        .putExtra("path", path));
                MediaPlayerActivity.getPlayButton().setBackgroundResource(2130837645);
                activity.stopDiscRotation();
            }
        }
    }
}
