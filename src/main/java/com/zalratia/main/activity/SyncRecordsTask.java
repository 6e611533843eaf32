/*
 * Runs on a background thread to rebuild the listening records cache. For each saved chapter group
 * it fetches the program, turns a qualifying result into a record carrying the saved progress,
 * duration and page index, and caches that book's episodes. Then it adds a record for the
 * currently playing book if the cache has none for it. Success or failure, it finally posts
 * message 264 to the activity's playListHandler.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.b.AudioStoreClient;
import com.zalratia.main.api.BookCatalog;
import com.zalratia.main.api.Chapter;
import com.zalratia.main.api.Session;
import com.zalratia.main.util.ListenRecord;
import com.zalratia.main.util.RecordCache;

final class SyncRecordsTask implements Runnable {
    private MainActivity activity;

    SyncRecordsTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Looper.prepare throws if the thread already has a Looper, so each run needs a fresh
        // thread.
        Looper.prepare();
        try {
            if (MyApp.getInstance().settings.chapterGroups2 != null) {
                for (int i = 0; i < MyApp.getInstance().settings.chapterGroups2.size(); i++) {
                    Chapter fetchProgramByGroupId = AudioStoreClient.fetchProgramByGroupId(MyApp.getInstance().settings.chapterGroups2.get(i).groupId);
                    // Only results that pass this id check and carry a book become records; other
                    // groups are skipped with nothing cached.
                    if (fetchProgramByGroupId.id.equals("") && fetchProgramByGroupId.book != null) {
                        ListenRecord metaRecord = Session.toMetaRecord(fetchProgramByGroupId.book);
                        metaRecord.progress = MyApp.getInstance().settings.chapterGroups2.get(i).progress;
                        metaRecord.duration = MyApp.getInstance().settings.chapterGroups2.get(i).duration;
                        // pageIndex must parse as an int; a non-numeric value throws, which ends
                        // the whole try, so later groups and the current-book step are skipped.
                        metaRecord.speed = Integer.parseInt(MyApp.getInstance().settings.chapterGroups2.get(i).pageIndex);
                        RecordCache.addRecordTrimmed(metaRecord);
                        // Episodes are requested starting at "1" for the record's saved page, and
                        // each returned chapter is cached against the book's URL.
                        BookCatalog fetchEpisodes = AudioStoreClient.fetchEpisodes(metaRecord.groupId, metaRecord.bookId, "1", metaRecord.page + "");
                        if (fetchEpisodes.chapters != null) {
                            for (int i2 = 0; i2 < fetchEpisodes.chapters.size(); i2++) {
                                RecordCache.addEntry(Session.buildVersion(metaRecord.bookUrl, fetchEpisodes.chapters.get(i2)));
                            }
                        }
                    }
                }
            }
            // The current book is added only if no record with its bookId exists yet, so a record
            // built from the saved groups above takes precedence.
            if (MyApp.currentBook != null && !RecordCache.hasRecord(MyApp.currentBook.getBookDetail().bookId)) {
                ListenRecord metaRecord2 = Session.toMetaRecord(MyApp.currentBook.getBookDetail());
                metaRecord2.progress = MyApp.currentBook.getProgress();
                metaRecord2.duration = MyApp.currentBook.getDuration();
                metaRecord2.speed = MediaPlayerActivity.playPosition;
                RecordCache.addRecordTrimmed(metaRecord2);
                for (int i3 = 0; i3 < MyApp.currentBook.getBookDetail().pageItems.size(); i3++) {
                    RecordCache.addEntry(Session.buildVersion(MyApp.currentBook.getBookDetail().bookId, MyApp.currentBook.getBookDetail().pageItems.get(i3)));
                }
            }
        } catch (Exception e) {
        }
        // Sent after the try/catch, so the handler gets 264 whether the sync finished, stopped
        // partway or failed at once.
        Message message = new Message();
        message.what = 264;
        this.activity.playListHandler.sendMessage(message);
    }
}
