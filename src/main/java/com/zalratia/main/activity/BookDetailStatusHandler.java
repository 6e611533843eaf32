/*
 * Consumes message 264 by interrupting the current thread and otherwise ignores the result. Unlike
 * the sibling handlers it leaves the progress dialog open and reacts to neither success nor
 * failure.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 接收请求结果，结果本身不做处理
 * com.zalratia.main.activity.BookDetailStatusHandler.java
 */
final class BookDetailStatusHandler extends Handler {

    private BookDetailActivity activity;

    BookDetailStatusHandler(BookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            default :
                return;
            case 264 :
                Thread.currentThread().interrupt();
                if (activity.currentBookId.equals("1")) {
                    // 成功时不做处理
                }
                return;
        }
    }
}
