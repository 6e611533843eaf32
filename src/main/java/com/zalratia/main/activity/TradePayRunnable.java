/*
 * Runs on a worker thread to pay for the current order, covering as much of the subtotal as
 * possible from offsetAmount and asking for the rest as a fee. The server's reply goes into
 * currentBookId and currentBookUrl. When the reply is "1" the order is removed from the local data
 * manager. It always posts 264 to errorHandler.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.KeyValueText;

/**
 * 按余额抵扣情况提交订单，结果交给 errorHandler 处理
 * com.zalratia.main.activity.TradePayRunnable.java
 */
final class TradePayRunnable implements Runnable {

    private TradeActivity activity;

    TradePayRunnable(TradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Looper.prepare();
        // These stay as "-1" and empty if any step below throws, which errorHandler then sees as
        // the result.
        activity.currentBookId = "-1";
        activity.currentBookUrl = "";
        try {
            float subtotal = activity.tradeRecords.detailAmount;
            String orderId = activity.tradeRecords.paymentMethod;
            String bookId = activity.tradeRecords.externalTranNo;
            float usedBalance;
            float requestFee;
            // Example: subtotal 20 and offsetAmount 30 give usedBalance 20 and requestFee 0;
            // subtotal 20 and offsetAmount 5 give usedBalance 5 and requestFee 15.
            if (activity.offsetAmount >= subtotal) {
                // 余额已经完全抵扣掉应付费用了
                usedBalance = subtotal;
                requestFee = 0.0f;
            } else {
                // offsetAmount是实际需支付的余额扣除部分，subtotal - offsetAmount则是减去余额后实际应支出的费用。
                usedBalance = activity.offsetAmount;
                requestFee = subtotal - activity.offsetAmount;
            }
            // The payment request uses settings.bookTitle with the fee and balance split, and the
            // order's paymentMethod and externalTranNo.
            KeyValueText keyvalue = MyApp.getInstance().status.payWithEwallet(
                    MyApp.getInstance().settings.bookTitle,
                    requestFee, usedBalance, orderId, bookId);
            activity.currentBookId = keyvalue.name;
            activity.currentBookUrl = keyvalue.value;
            // Only a "1" reply removes the order locally, keyed by the same externalTranNo that
            // was sent.
            if (activity.currentBookId.equals("1")) {
                activity.dataManager.removeOrder(activity.tradeRecords.externalTranNo);
            }
        } catch (Exception e) {
        }
        Message msg = new Message();
        msg.what = 264;
        // Sent after the catch, so errorHandler runs whether the payment succeeded or threw.
        activity.errorHandler.sendMessage(msg);
    }
}
