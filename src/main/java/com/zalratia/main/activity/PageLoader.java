/*
 * Loads the program of one purchase record on a background thread. After a 200 ms pause it fetches
 * by the record's seasonUuid and takes its book when the returned id is empty. A message with what
 * = 264 then goes to errorHandler. It carries the BookDetail in obj, or has no obj if the fetch
 * threw or returned a non-empty id.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.b.AudioStoreClient;
import com.zalratia.main.api.BookDetail;
import com.zalratia.main.api.Chapter;
import com.zalratia.main.api.PurchaseRecord;

final class PageLoader implements Runnable {
    private MyPurchaseActivity activity;
    /**
     * Index into settings.searchResults; an out-of-range value throws inside the try, so the
     * message goes out without obj.
     */
    private final int position;

    PageLoader(MyPurchaseActivity myPurchaseActivity, int i) {
        this.activity = myPurchaseActivity;
        this.position = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Chapter fetchProgramByGroupId;
        Looper.prepare();
        BookDetail bookDetail = null;
        try {
            Thread.sleep(200);
            fetchProgramByGroupId = AudioStoreClient.fetchProgramByGroupId(((PurchaseRecord) MyApp.getInstance().settings.searchResults.get(this.position)).seasonUuid);
            if (fetchProgramByGroupId.id.equals("")) {
                bookDetail = fetchProgramByGroupId.book;
            }
        } catch (Exception e) {
        }
        Message message = new Message();
        message.what = 264;
        if (bookDetail != null) {
            message.obj = bookDetail;
        }
        this.activity.errorHandler.sendMessage(message);
    }
}
