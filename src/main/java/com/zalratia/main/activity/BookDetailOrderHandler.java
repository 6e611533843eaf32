/*
 * Handles message 264 for the book detail screen: it closes the activity's progress dialog when
 * one exists, then treats currentBookId "1" as success and starts the order task through
 * BookDetailActivity.startOrderTask. Any other id shows a failure toast and prints the failure
 * together with currentBookUrl. Every other message code is ignored.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 处理下单结果：失败时提示，成功时交给 BookDetailActivity 继续处理
 * com.zalratia.main.activity.BookDetailOrderHandler.java
 */
final class BookDetailOrderHandler extends Handler {

    private BookDetailActivity activity;

    BookDetailOrderHandler(BookDetailActivity activity) {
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
                if (!activity.currentBookId.equals("1")) {
                    Toast.makeText(activity, "下单（购买部）失败！", Toast.LENGTH_SHORT).show();
                    System.out.println("下单（购买部）失败！" + activity.currentBookUrl);
                } else {
                    BookDetailActivity.startOrderTask(activity);
                }
                return;
        }
    }
}
