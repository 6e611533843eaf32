/*
 * Runs on a worker thread to submit an exchange for the current trade record, choosing the API
 * call by AppState.defaultPrice. It writes the outcome into the activity's currentBookId and
 * currentBookUrl, and then always posts 264 to loadHandler, which reads them.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.Preference;
import com.zalratia.main.util.AppState;

/**
 * 按价格类型（"30" 或 "40"）发送购买请求，结果交给 loadHandler 处理
 * com.zalratia.main.activity.TradeExchangeRunnable.java
 */
final class TradeExchangeRunnable implements Runnable {

    /**
     * Holds the activity whose trade record is read and whose result fields and loadHandler are
     * written.
     */
    private TradeActivity activity;

    TradeExchangeRunnable(TradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Looper.prepare throws if the thread already has a Looper, so each run needs a fresh
        // thread.
        Looper.prepare();
        // These defaults stay in place if any call below throws, so loadHandler sees "-1" and an
        // empty URL on failure.
        activity.currentBookId = "-1";
        activity.currentBookUrl = "";
        try {
            Preference preference = new Preference();
            // A price type other than "30" or "40" sends no request and falls through with the
            // freshly built Preference.
            if (AppState.defaultPrice.equals("30")) {
                preference = MyApp.getInstance().status.offsetExchangeWaps(
                        MyApp.getInstance().settings.userId,
                        activity.tradeRecords.externalTranNo,
                        activity.tradeRecords.externalEqualAmount);
            } else if (AppState.defaultPrice.equals("40")) {
                preference = MyApp.getInstance().status.offsetExchangeJuzi(
                        MyApp.getInstance().settings.userId,
                        activity.tradeRecords.externalTranNo,
                        activity.tradeRecords.externalEqualAmount);
            }
            activity.currentBookId = preference.id;
            // When the id is "1" the URL stays empty; any other id carries the title as its
            // message.
            if (!activity.currentBookId.equals("1")) {
                activity.currentBookUrl = preference.title;
            }
        } catch (Exception e) {
        }
        Message msg = new Message();
        msg.what = 264;
        // Posted after the catch, so loadHandler runs on success and on failure alike.
        activity.loadHandler.sendMessage(msg);
    }
}
