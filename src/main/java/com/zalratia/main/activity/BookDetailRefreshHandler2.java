/*
 * Handles message 264 by closing the progress dialog when present. When currentBookId is "1" it
 * starts the activity's background task through the static BookDetailActivity.startBackgroundTask.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 请求成功后回调 BookDetailActivity
 *
 * com.zalratia.main.activity.BookDetailRefreshHandler2.java
 */
final class BookDetailRefreshHandler2 extends Handler {

    private BookDetailActivity activity;

    BookDetailRefreshHandler2(BookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            default :
                return;
            case 264 :
                Thread.currentThread().interrupt();
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
                // Failure is silent here: no toast, and only id "1" leads on.
                if (activity.currentBookId.equals("1")) {
                    BookDetailActivity.startBackgroundTask(activity);
                }
                return;
        }
    }
}
