/*
 * Acts on broadcasts carrying a "flag" extra. Position reports are clamped to the duration and
 * saved as listening history. Next-episode requests advance MyApp.retryCount through
 * MyApp.bookList and ask the service to play the new path. Flag 6 is forwarded to the service as
 * state 6. Shared state lives in static fields of MyApp and MediaPlayerActivity.
 */
package com.zalratia.main.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.zalratia.main.MyApp;
import com.zalratia.main.feed.BookSubsetInfo;
import com.zalratia.main.util.DownloadCache;
import com.zalratia.main.util.ListenHistory;
import com.zalratia.main.util.RecordCache;

final class PlayStateReceiver extends BroadcastReceiver {
    /**
     * Sends the now-playing broadcast and, for flag 6, starts the service.
     */
    private BaseActivity broadcastHost;
    /**
     * Starts the flag 5 playback and gives the toast its context. When forPlayer is set it is cast
     * to MediaPlayerActivity, so it must be one then.
     */
    private BaseActivity serviceHost;
    // The player screen's receiver works while the player is shown (MyApp.debugMode set); the
    // home screen's works while it is not.
    private boolean forPlayer;

    /**
     * Home-screen form: forPlayer is false, so it acts only while MyApp.debugMode is false.
     */
    PlayStateReceiver(MainActivity broadcastHost, MainActivity serviceHost) {
        this(broadcastHost, serviceHost, false);
    }

    PlayStateReceiver(BaseActivity broadcastHost, BaseActivity serviceHost, boolean forPlayer) {
        this.broadcastHost = broadcastHost;
        this.serviceHost = serviceHost;
        this.forPlayer = forPlayer;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int progress = 0;
        // flag 2 reports the play position, 5 moves on to the next episode, 6 is passed on to the player
        int flag = intent.getIntExtra("flag", 0);
        if ((flag != 2) && (flag != 5) && (flag != 6))
            return;
        // The home screen's receiver does nothing while MyApp.debugMode is set; the player's only
        // then.
        if (MyApp.debugMode == forPlayer) {
            String bookId;
            if (flag == 2) {
                int totalDuration = intent
                        .getIntExtra("duration", 0);
                // An unchanged position, equal to MediaPlayerActivity.playPosition, is not saved
                // again.
                int lastPosition = MediaPlayerActivity.playPosition;
                progress = intent.getIntExtra(
                        "currentPosition", 0);
                if (MyApp.currentBook != null)
                    MyApp.currentBook.setDuration(totalDuration);
                // Clamped to 0..duration: currentPosition 7000 with duration 6000 saves 6000, and
                // -5 saves 0.
                if (progress < 0)
                    progress = 0;
                else if (progress > totalDuration)
                    progress = totalDuration;
                if ((MyApp.currentBook != null)
                        && (progress != lastPosition)) {
                    bookId = MyApp.currentBook
                            .getBook().pgid;
                    // Signed-in users' positions go to RecordCache, other users' to ListenHistory;
                    // both stores are keyed by the book's pgid.
                    if (MyApp.getInstance().settings.isUserSignedIn())
                        RecordCache.saveHistory(bookId,
                                progress);
                    else
                        ListenHistory
                                .saveProgress(bookId,
                                        progress);
                }
            } else if (flag == 5) {
                // Stops when there is no list or no next entry. With retryCount 3 and 5 books, 3 +
                // 1 > 4 is false and index 4 plays. At retryCount 4, 5 > 4 returns.
                if ((MyApp.bookList == null)
                        || (MyApp.retryCount
                        + 1 > MyApp.bookList
                        .size() - 1))
                    return;
                String bookName = ((BookSubsetInfo) MyApp.bookList
                        .get(MyApp.retryCount + 1))
                        .getSubsetId();
                // The next episode plays if any of these holds: it is downloaded, downloadState is
                // neither 1 nor 2, its index is below 10, or cachePath is not "false". Only when
                // all fail does the toast appear, with retryCount unchanged.
                if ((DownloadCache.isDownloaded(bookName))
                        || ((MediaPlayerActivity.downloadState != 1) && (MediaPlayerActivity.downloadState != 2))
                        || (MyApp.retryCount + 1 < 10)
                        || (!MediaPlayerActivity.cachePath
                        .equals("false"))) {
                    // retryCount is advanced before currentBook is read with it, so both point at
                    // the new episode.
                    ++MyApp.retryCount;
                    MyApp.currentBook = (BookSubsetInfo) MyApp.bookList
                            .get(MyApp.retryCount);
                    if (MyApp.getInstance().settings.isUserSignedIn())
                        RecordCache.saveHistoryTitle(
                                MyApp.currentBook
                                        .getBook().pgid,
                                MyApp.currentBook
                                        .getSubsetId(),
                                MyApp.currentBook
                                        .getTitle());
                    else
                        ListenHistory
                                .saveEpisodeProgress(
                                        MyApp.currentBook
                                                .getBook().pgid,
                                        MyApp.currentBook
                                                .getSubsetId(),
                                        MyApp.currentBook
                                                .getTitle());
                    String playPath = DownloadCache
                            .getPlayPath(context,
                                    MyApp.currentBook);
                    // The player screen shows the new episode, as its 下一集 button does.
                    if (forPlayer) {
                        MediaPlayerActivity player = (MediaPlayerActivity) serviceHost;
                        player.currentUrl = MyApp.currentBook.getUrl();
                        player.localPath = playPath;
                        player.titleText.setText(MyApp.currentBook.getBookInfo().title);
                        player.artistText.setText(MyApp.currentBook.getName());
                    }
                    // State 8 with the new path goes to the service started through serviceHost.
                    Intent playIntent = new Intent(
                            "com.zalratia.main.mediaplayer")
                            .putExtra("state", 8);
                    playIntent.putExtra("path", playPath);
                    serviceHost.startService(playIntent);
                    // A separate broadcast with state 2 carries the now-playing text built from
                    // the book name and the episode title.
                    Intent notifyIntent = new Intent(
                            "com.zalratia.main.activity")
                            .putExtra("state", 2);
                    notifyIntent
                            .putExtra(
                                    "playname",
                                    "正在播放："
                                            + MyApp.currentBook
                                            .getBook().name
                                            + " "
                                            + MyApp.currentBook
                                            .getTitle());
                    broadcastHost.sendBroadcast(notifyIntent);
                } else {
                    Toast.makeText(
                            serviceHost
                                    .getApplicationContext(),
                            "该节目需要购买后才能收听", 1000).show();
                }
            } else if (flag == 6) {
                // Started through broadcastHost, unlike the flag 5 playback request.
                broadcastHost.startService(new Intent(
                        "com.zalratia.main.mediaplayer")
                        .putExtra("state", 6));
            }
        }
    }
}
