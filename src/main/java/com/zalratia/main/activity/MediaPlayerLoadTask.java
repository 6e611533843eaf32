/*
 * Worker-thread job that asks status.checkPermission about the current book. It posts message 264
 * to errorHandler whether the call succeeds or throws. The id and url fields are preset to "-1"
 * and "", so a failed call reads as failure. When the id is "1", cachePath takes notice.url;
 * otherwise it takes "false", which the player's paid-episode gate checks.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.Notice;

/**
 * 请求当前书目的信息，结果交给 errorHandler 处理
 * com.zalratia.main.activity.MediaPlayerLoadTask.java
 */
final class MediaPlayerLoadTask implements Runnable {

    private MediaPlayerActivity activity;

    MediaPlayerLoadTask(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Looper.prepare throws if the thread already has a Looper, so each run needs a fresh
        // thread.
        Looper.prepare();
        activity.currentBookId = "-1";
        activity.currentBookUrl = "";
        try {
            Notice notice = MyApp.getInstance().status.checkPermission(
                    MyApp.getInstance().settings.bookTitle,
                    MyApp.currentBook.getBookInfo().bookId);
            activity.currentBookId = notice.id;
            activity.currentBookUrl = notice.name;
            if (activity.currentBookId.equals("1")) {
                MediaPlayerActivity.cachePath = notice.url;
            } else {
                MediaPlayerActivity.cachePath = "false";
            }
        } catch (Exception e) {
        }
        Message msg = new Message();
        msg.what = 264;
        activity.errorHandler.sendMessage(msg);
    }
}
