/*
 * Starts playback of the current book in MediaPlayerActivity, resuming from a saved listening
 * record when one exists. A signed-in user's records are kept in RecordCache and a signed-out
 * user's in ListenHistory, and every step picks the store by the current sign-in state. For a book
 * not yet marked favorite, a record pointing at the first episode is written before the lookup.
 * The episode list is then turned into BookSubsetInfo items that go both into the intent and into
 * the MyApp statics bookList, retryCount and currentBook.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.BookDetail;
import com.zalratia.main.util.BookRecord;
import com.zalratia.main.api.PageItem;
import com.zalratia.main.api.Session;
import com.zalratia.main.feed.BookSubsetInfo;
import com.zalratia.main.util.Analytics;
import com.zalratia.main.util.ChapterInfo;
import com.zalratia.main.util.StorageUtils;
import com.zalratia.main.util.DownloadCache;
import com.zalratia.main.util.DownloadItem;
import com.zalratia.main.util.ListenHistory;
import com.zalratia.main.util.ListenRecord;
import com.zalratia.main.util.RecordCache;

import java.util.ArrayList;

final class BookDetailPlayListener implements android.view.View.OnClickListener {
    BookDetailPlayListener(BookDetailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // With a saved record, playback needs either a fully downloaded track (state 1) or a
        // network connection. A signed-in user reads RecordCache, otherwise ListenHistory.
        if (activity.isFavorite && MyApp.getInstance().settings.isUserSignedIn()) {
            // The saved record's chapterId selects the DownloadCache track; only a track with
            // downloadState 1 lets playback go ahead offline.
            DownloadItem downloadItem = null;
            downloadItem = DownloadCache.getTrack(RecordCache.getRecord(MyApp.getInstance().settings.currentBook.bookId).chapterId);
            if (downloadItem == null || downloadItem.downloadState != 1) {
                if (!StorageUtils.isNetworkConnected(activity)) {
                    Toast.makeText(activity, "无网络噢，听点儿已下载的内容吧", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        } else if (activity.isFavorite && !MyApp.getInstance().settings.isUserSignedIn()) {
            DownloadItem downloadItem = null;
            downloadItem = DownloadCache.getTrack(ListenHistory.getListen(MyApp.getInstance().settings.currentBook.bookId).chapterId);
            if (downloadItem == null || downloadItem.downloadState != 1) {
                if (!StorageUtils.isNetworkConnected(activity)) {
                    Toast.makeText(activity, "无网络噢，听点儿已下载的内容吧", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        // Checked after the offline check, so with no network and no episodes the offline toast
        // wins; every later step reads episodes.get(0) or loops over episodes and needs a
        // non-empty list.
        if (MyApp.getInstance().settings.currentBook.episodes == null || MyApp.getInstance().settings.currentBook.episodes.size() <= 0) {
            Toast.makeText(activity, "由于网络原因，没有获取到集列表！", Toast.LENGTH_SHORT).show();
            return;
        }

        // The label logged is whatever text favoriteButton shows at click time.
        Analytics.trackBookInfoButClick(activity, activity.favoriteButton.getText().toString());
        // A book that is not yet a favorite gets a starting record pointing at episode 0 with
        // progress 0 before the lookup below.
        if (!activity.isFavorite) {
            // toMetaRecord builds the record from currentBook, and buildVersion on episode 0
            // supplies eid and etitle.
            ListenRecord record = Session.toMetaRecord(MyApp.getInstance().settings.currentBook);
            ChapterInfo info = Session.buildVersion(MyApp.getInstance().settings.currentBook.bookId, (PageItem) MyApp.getInstance().settings.currentBook.episodes.get(0));
            record.x = record.eid = info.eid;
            record.y = record.etitle = info.title;
            record.progress = 0;
            if (MyApp.getInstance().settings.isUserSignedIn()) {
                RecordCache.addRecordTrimmed(record);
                // Besides the record, one entry per episode is stored, each built by buildVersion
                // with the same bookId; the signed-out branch does the same through ListenHistory.
                for (int k1 = 0; k1 < MyApp.getInstance().settings.currentBook.episodes.size(); k1++) {
                    RecordCache.addEntry(Session.buildVersion(MyApp.getInstance().settings.currentBook.bookId, (PageItem) MyApp.getInstance().settings.currentBook.episodes.get(k1)));
                }

            } else {
                ListenHistory.addListen(record);
                for (int k1 = 0; k1 < MyApp.getInstance().settings.currentBook.episodes.size(); k1++) {
                    ListenHistory.addEpisode(Session.buildVersion(MyApp.getInstance().settings.currentBook.bookId, (PageItem) MyApp.getInstance().settings.currentBook.episodes.get(k1)));
                }
            }
        }

        String chapter_id;
        int progress;
        // The resume point comes from the same store written above; with no record, episode 0's
        // chapterId and progress 0 are used.
        if (MyApp.getInstance().settings.isUserSignedIn()) {
            ListenRecord record = RecordCache.getRecord(MyApp.getInstance().settings.currentBook.bookId);
            if (record == null) {
                ChapterInfo info = Session.buildVersion(MyApp.getInstance().settings.currentBook.bookId, (PageItem) MyApp.getInstance().settings.currentBook.episodes.get(0));
                chapter_id = info.chapterId;
                progress = 0;
            } else {
                chapter_id = record.chapterId;
                progress = record.progress;
            }
        } else {
            ListenRecord record = ListenHistory.getListen(MyApp.getInstance().settings.currentBook.bookId);
            if (record == null) {
                ChapterInfo info = Session.buildVersion(MyApp.getInstance().settings.currentBook.bookId, (PageItem) MyApp.getInstance().settings.currentBook.episodes.get(0));
                chapter_id = info.chapterId;
                progress = 0;
            } else {
                chapter_id = record.chapterId;
                progress = record.progress;
            }
        }

        BookDetail album = MyApp.getInstance().settings.currentBook;

        Intent intent = new Intent(activity, MediaPlayerActivity.class);
        ArrayList temp_chapter2 = new ArrayList<>();
        // temp_chapter2 holds one BookSubsetInfo per episode in list order, and record_item is the
        // index to start from; it stays 0 unless the loop finds a match.
        int record_item = 0;
        try {
            for (int i = 0; i < album.episodes.size(); i++) {
                BookSubsetInfo bookSubsetInfo = new BookSubsetInfo();
                PageItem track_item = (PageItem) album.episodes.get(i);

                bookSubsetInfo.setChapterId(track_item.chapterId);
                bookSubsetInfo.setBookId(track_item.bookId);
                bookSubsetInfo.setAudioUrl(track_item.pageUrl);
                bookSubsetInfo.setBook(album);
                temp_chapter2.add(bookSubsetInfo);

                // The start index is matched only for favorite books, so a new book always starts
                // at index 0; when several episodes match, the last one wins because the loop
                // keeps going.
                if (activity.isFavorite && track_item.bookId.equals(chapter_id)) {
                    record_item = i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        intent.putParcelableArrayListExtra("Info", temp_chapter2);
        intent.putExtra("item", record_item);
        intent.putExtra("playtype", "bookdetail");
        // progress is put in the intent only for a favorite book and only when above 0, so the
        // extra is absent for a new book or a zero position.
        if (activity.isFavorite) {
            if (progress > 0)
                intent.putExtra("progress", progress);
        }

        // The list is also kept in MyApp.bookList, with retryCount set to the start index; e.g.
        // record_item 3 makes MyApp.currentBook the fourth BookSubsetInfo, a static separate from
        // settings.currentBook.
        MyApp.bookList = temp_chapter2;
        MyApp.retryCount = record_item;
        MyApp.currentBook = (BookSubsetInfo) MyApp.bookList.get(record_item);

        // REORDER_TO_FRONT brings an already running MediaPlayerActivity forward instead of
        // stacking a new one, and the detail screen finishes afterwards.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
        activity.overridePendingTransition(2130968578, 2130968577);
        activity.finish();
    }

    /**
     * The detail screen whose favorite flag, button and lifecycle the click uses.
     */
    private BookDetailActivity activity;
}
