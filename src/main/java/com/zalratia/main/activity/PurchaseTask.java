/*
 * Runnable for a background thread that asks the status service for the wallet overview of
 * settings.bookTitle and stores the result on the episode list activity. Whether the call succeeds
 * or throws, it ends by sending message 264 to purchaseHandler, so the activity can read the
 * fields it set.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.BoxMetrics;

final class PurchaseTask implements Runnable {
    private EpisodeListActivity activity;

    PurchaseTask(EpisodeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Looper.prepare();
        // Preset to "-1" and "" so that, if the call throws, the handler sees these values instead
        // of a stale result from an earlier run.
        this.activity.currentBookId = "-1";
        this.activity.currentBookUrl = "";
        try {
            BoxMetrics hand = MyApp.getInstance().status.getEwalletOverview(
                    MyApp.getInstance().settings.bookTitle);
            this.activity.currentBookId = hand.label;
            this.activity.currentBookUrl = hand.value;
            // Only a label of "1" copies the three amounts; any other label leaves unitPrice,
            // price and balance as they were.
            if (this.activity.currentBookId.equals("1")) {
                this.activity.unitPrice = hand.ascent;
                this.activity.price = hand.descent;
                this.activity.balance = hand.leading;

                System.out.println("用户钱包概况:现金金额:" + hand.ascent
                        + ",抵扣金额:" + hand.descent
                        + ",账户总额:" + hand.leading);
            } else {
                System.out.println("获取用户钱包概况失败:" + hand.label + ","
                        + hand.value);
            }
        } catch (Exception localException) {
        }
        Message msg = new Message();
        msg.what = 264;
        this.activity.purchaseHandler.sendMessage(msg);
    }
}
