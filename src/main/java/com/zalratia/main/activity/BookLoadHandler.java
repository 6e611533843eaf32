/*
 * Takes a BookDetail posted as message 264, stores it as the app's current book, and writes it
 * back to the local store the detail screen was opened from. The static
 * BookDetailActivity.fromActivity picks the store: "mybook" updates RecordDao, "mylisten" updates
 * a listen record, and "mydownload" updates DownloadCache. Any other value updates only the
 * current book.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.BookDetail;
import com.zalratia.main.api.Session;
import com.zalratia.main.util.DownloadCache;
import com.zalratia.main.util.ListenHistory;
import com.zalratia.main.util.ListenRecord;
import com.zalratia.main.util.RecordCache;
import com.zalratia.main.util.RecordDao;

final class BookLoadHandler extends Handler {
    private BookDetailActivity activity;

    BookLoadHandler(BookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 264: {
                Thread.currentThread().interrupt();
                // Without an obj, nothing is stored and no store is touched.
                if (msg.obj != null) {
                    BookDetail book = (BookDetail) msg.obj;
                    if (book != null) {
                        MyApp.getInstance().settings.updateCurrentBook(book);
                    } else {
                        return;
                    }
                    if (BookDetailActivity.fromActivity.equals("mybook")) {
                        RecordDao.updateBook(Session.toBookRecord(book));
                    } else if (BookDetailActivity.fromActivity.equals("mylisten")) {
                        // A signed-in user's listen record goes to RecordCache; otherwise it goes
                        // to ListenHistory.
                        ListenRecord r = Session.toMetaRecord(book);
                        if (MyApp.getInstance().settings.isUserSignedIn())
                            RecordCache.updateRecord(r);
                        else
                            ListenHistory.updateListenRecord(r);
                    } else if (BookDetailActivity.fromActivity.equals("mydownload")) {
                        DownloadCache.updateBook(Session
                                .toRemoteRecord(book));
                    }
                }
                break;
            }
        }

    }
}
