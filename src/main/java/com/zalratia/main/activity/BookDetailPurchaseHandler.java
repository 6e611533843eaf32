/*
 * Handles message 264 after a purchase request. It closes the progress dialog when present, then
 * reads currentBookId. For "1" it shows a success toast, clears cached settings and refreshes the
 * price view. Any other id shows a failure toast and prints currentBookUrl. Other message codes
 * are ignored.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalratia.main.MyApp;

/**
 * 处理下单（购买部）的结果：失败时提示，成功时清空缓存数据并刷新界面
 * com.zalratia.main.activity.BookDetailPurchaseHandler.java
 */
final class BookDetailPurchaseHandler extends Handler {

    private BookDetailActivity activity;

    BookDetailPurchaseHandler(BookDetailActivity activity) {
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
                    Toast.makeText(activity, "下单（购买部）成功！", Toast.LENGTH_SHORT).show();
                    // On success the three cached settings lists are set to null before the price
                    // view is refreshed.
                    MyApp.getInstance().settings.extras = null;
                    MyApp.getInstance().settings.recentItems = null;
                    MyApp.getInstance().settings.searchResults = null;
                    // isAllowed is given the text "true", not a boolean.
                    activity.isAllowed = "true";
                    activity.refreshPriceView();
                }
                return;
        }
    }
}
