package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.RecordDao;

/**
 * 删除当前书目的记录，成功时向 stateHandler 发送 264，否则发送 0
 * com.zalratia.main.activity.BackgroundTask.java
 */
final class BackgroundTask implements Runnable {

    private MediaPlayerActivity activity;

    BackgroundTask(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Looper.prepare();
        // Becomes true only on a confirmed removal; an exception keeps it false, so 0 is sent.
        boolean isPurchase = false;
        try {
            // A signed-in user asks the server first and removes the bookmark and the book
            // locally only when it answers "1". Otherwise the local record is deleted directly and
            // books is reloaded.
            if (MyApp.getInstance().settings.isUserSignedIn()) {
                String listName = MyApp.getInstance().settings.findBookmarkName(MyApp
                        .currentBook.getBookInfo());
                if (MyApp.getInstance().status
                        .deleteFavorit(
                                MyApp.getInstance().settings.bookTitle, listName).name.equals("1")) {
                    isPurchase = true;
                    MyApp.getInstance().settings.removeBookmark(listName);
                    MyApp.getInstance().settings
                            .removeBook(MyApp.currentBook.getBookInfo().bookId);
                }
            } else {
                isPurchase = RecordDao
                        .deleteById(MyApp.currentBook.getBookInfo().bookId);
                if (isPurchase) {
                    MyApp.getInstance().settings.books = RecordDao.loadAll();
                }
            }
        } catch (Exception e) {
        }
        Message msg = new Message();
        // 264 means removed; 0 means nothing changed or an error occurred.
        msg.what = isPurchase ? 264 : 0;
        activity.stateHandler.sendMessage(msg);
    }
}
