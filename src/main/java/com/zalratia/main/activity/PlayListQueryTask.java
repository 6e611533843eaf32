/*
 * Records a payment for the current book on a worker thread and sends the outcome to the play-list
 * handler with message 264. It saves an unconfirmed trade record locally and calls payWithEwallet
 * with the same amount and order id. The local record is deleted only when the server answers "1".
 * An exception before the server answers leaves currentBookId at "-1" for the handler.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.KeyValueText;
import com.zalratia.main.api.TradeRecord;
import com.zalratia.main.util.OrderRecordStore;

final class PlayListQueryTask implements Runnable {
    private PlayListActivity activity;

    PlayListQueryTask(PlayListActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        Looper.prepare();

        this.activity.currentBookId = "-1";
        this.activity.currentBookUrl = "";

        try {
            // A non-numeric price throws here, which skips both the local save and the server
            // call.
            float cost = Float.parseFloat(MyApp.getInstance()
                    .settings.currentBook.price);

            // The condition holds only when payFeeStatus is 2, and then the amount is 0: a price
            // of "12.5" becomes 0.0 in both the record and the request.
            if(this.activity.payFeeStatus != 1 && this.activity.payFeeStatus == 2) {
                cost = 0;
            }

            // 保存未确认的交易记录
            TradeRecord order = new TradeRecord();
            order.userUuid = MyApp.getInstance().settings.userId;
            order.externalTranNo = this.activity.orderId;
            order.recordType = "20";
            order.paymentMethod = "10";
            order.detailAmount = cost;
            order.externalEqualAmount = cost;
            order.externalEqualUnit = "RMB";
            order.convertToErRatio = this.activity.pointsRate;
            order.time = System.currentTimeMillis();
            order.callback = true;
            order.reconfirm = false;

            // The record is saved before the server is contacted, so it stays stored if the call
            // throws or returns an id other than "1".
            OrderRecordStore store = new OrderRecordStore(this.activity);
            store.saveOrder(order);

            // 通知服务端
            KeyValueText result = MyApp.getInstance().status.payWithEwallet(
                    MyApp.getInstance().settings.bookTitle, 0.0f,
                    cost, "10", this.activity.orderId);

            this.activity.currentBookId = result.name;
            this.activity.currentBookUrl = result.value;

            if(this.activity.currentBookId.equals("1")) {
                // 删除记录
                store.removeOrder(this.activity.orderId);
            }
        } catch(Exception e) {
        }

        Message message = new Message();
        message.what = 264;
        this.activity.orderHandler.sendMessage(message);
    }
}
