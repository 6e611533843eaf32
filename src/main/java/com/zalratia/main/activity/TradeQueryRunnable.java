/*
 * Runs on a worker thread to re-check a charge using the trade record's transaction number and
 * payment method. It stores the result in currentBookId and currentBookUrl, then always posts 264
 * to doneHandler.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.Preference;

/**
 * 查询订单，结果交给 doneHandler 处理
 * com.zalratia.main.activity.TradeQueryRunnable.java
 */
final class TradeQueryRunnable implements Runnable {

    private TradeActivity activity;

    TradeQueryRunnable(TradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Looper.prepare();
        // Preset so a thrown call leaves "-1" and an empty URL for doneHandler.
        activity.currentBookId = "-1";
        activity.currentBookUrl = "";
        try {
            Preference preference = MyApp.getInstance().status.chargeReconfirm(
                    activity.tradeRecords.externalTranNo,
                    activity.tradeRecords.paymentMethod);
            activity.currentBookId = preference.id;
            // The title is copied only for results other than "1", so a "1" leaves the URL empty.
            if (!activity.currentBookId.equals("1")) {
                activity.currentBookUrl = preference.title;
            }
        } catch (Exception e) {
        }
        Message msg = new Message();
        msg.what = 264;
        // Posted after the catch, so doneHandler runs on every outcome.
        activity.doneHandler.sendMessage(msg);
    }
}
