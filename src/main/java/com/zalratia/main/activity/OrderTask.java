/*
 * Worker job that pays for the current book from the e-wallet. It records the trade in
 * OrderRecordStore before calling payWithEwallet and deletes that record only on success. Then it
 * posts what=264 to payResultHandler. The result code and message are left in currentBookId and
 * currentBookUrl for the handler.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.KeyValueText;
import com.zalratia.main.api.TradeRecord;
import com.zalratia.main.util.OrderRecordStore;

final class OrderTask implements Runnable {
    private EpisodeListActivity activity;

    OrderTask(EpisodeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Looper.prepare throws if this thread already has a Looper, so the task needs a fresh
        // thread.
        Looper.prepare();

        // These defaults survive any failure below, including a price that Float.parseFloat
        // rejects.
        activity.currentBookId = "-1";
        activity.currentBookUrl = "";
        KeyValueText sData;
        try {
            float unitPricePoints =
                    Float.parseFloat(MyApp.getInstance().settings.currentBook.price);
            // payStatus 1 or any value other than 2 keeps the parsed price; 2 makes it free, so a
            // price of "3.5" is sent as 0.
            if (activity.payStatus == 1) {
                // price stays as parsed
            } else if (activity.payStatus == 2) {
                unitPricePoints = 0;
            }

            TradeRecord tr = new TradeRecord();
            tr.userUuid = MyApp.getInstance().settings.userId;
            tr.externalTranNo = activity.pendingText;
            tr.recordType = "20";
            tr.paymentMethod = "10";
            tr.detailAmount = unitPricePoints;
            tr.externalEqualAmount = unitPricePoints;
            tr.externalEqualUnit = "RMB";
            tr.convertToErRatio = activity.reverseRatio;
            tr.time = System.currentTimeMillis();
            tr.callback = true;
            tr.reconfirm = false;
            // The order is saved before the network call, so it stays stored if the payment throws
            // or returns a code other than "1".
            OrderRecordStore trStore = new OrderRecordStore(activity);
            trStore.saveOrder(tr);
            sData = MyApp.getInstance().status.payWithEwallet(
                    MyApp.getInstance().settings.bookTitle, 0.0F, unitPricePoints, "10",
                    activity.pendingText);
            activity.currentBookId = sData.name;
            activity.currentBookUrl = sData.value;
            if (activity.currentBookId.equals("1")) {
                trStore.removeOrder(activity.pendingText);
            }
        } catch (Exception e) {
        }

        // Sent whether the payment succeeded, failed or threw.
        Message toMsg = new Message();
        toMsg.what = 264;
        activity.payResultHandler.sendMessage(toMsg);
    }
}
