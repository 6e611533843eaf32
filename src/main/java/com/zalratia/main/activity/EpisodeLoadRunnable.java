/*
 * Runs on a worker thread to place an order for the current book through status.createSeasonOrder.
 * The returned id, name and url go into EpisodeListActivity fields. A 264 message is then posted
 * to the activity's refreshHandler, which reads those fields, whether or not the order call
 * succeeded.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.ImageRef;
import com.zalratia.main.util.AppState;
import com.zalratia.main.util.StorageUtils;

final class EpisodeLoadRunnable implements Runnable {
    private EpisodeListActivity activity;

    EpisodeLoadRunnable(final EpisodeListActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        float vipPricePerCoin = 0.f;
        Looper.prepare();

        // These are reset first, so that if parsing or the order call throws, the handler sees
        // "-1" and an empty url instead of a previous result.
        activity.currentBookId = "-1";
        activity.currentBookUrl = "";

        try {
            float price = Float
                    .parseFloat(MyApp.getInstance().settings.currentBook.price);
            float vipPrice;

            // payStatus decides how the price is split. With 2, the whole price goes to
            // vipPricePerCoin and vipPrice is 0; for example, a price of 3.0 is passed as (0,
            // 3.0). With 1 or any other value, vipPrice is the price and vipPricePerCoin stays 0.
            if (activity.payStatus == 1) {
                vipPrice = price;
            } else if (activity.payStatus == 2) {
                vipPrice = 0.f;
                vipPricePerCoin = price;
            } else {
                vipPrice = price;
            }

            final String channel = StorageUtils.getMetaDataString(
                    activity,
                    "UMENG_CHANNEL");
            ImageRef result = MyApp.getInstance().status.createSeasonOrder(
                    MyApp.getInstance().settings.bookTitle,
                    MyApp.getInstance().settings.currentBook.bookId,
                    MyApp.getInstance().settings.currentBook.bookName,
                    price,
                    price,
                    vipPricePerCoin,
                    vipPrice,
                    AppState.paymentMethod,
                    channel);
            activity.currentBookId = result.id;
            activity.currentBookUrl = result.name;
            // pendingText takes the result's url only when the id is "1"; any other id clears it
            // to an empty string.
            if (activity.currentBookId.equals("1")) {
                activity.pendingText = result.url;
            } else {
                activity.pendingText = "";
            }
        } catch (Exception e) {

        }

        Message msg = new Message();
        msg.what = 264;
        activity.refreshHandler.sendMessage(msg);
    }

}
