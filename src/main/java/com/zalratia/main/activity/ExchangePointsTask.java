/*
 * Turns the user's points into a trade record on a worker thread. It saves the record through
 * dataLoader, sends it to offsetExchangeJuzi and posts 264 to exchangeResultHandler. The record
 * stays in activity.recordAdapter, where ExchangeCoinsTask later reads externalTranNo and
 * paymentMethod. currentBookId and currentBookUrl carry the result: an id of "1" with an empty
 * URL, or another id with the reply's title.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.Preference;
import com.zalratia.main.api.TradeRecord;
import com.zalratia.main.util.AppState;

import java.text.SimpleDateFormat;
import java.util.Date;

final class ExchangePointsTask implements Runnable {
    private MainActivity activity;

    ExchangePointsTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Looper.prepare();
        // Defaults that remain when anything below throws.
        this.activity.currentBookId = "-1";
        this.activity.currentBookUrl = "";
        try {
            this.activity.recordAdapter = new TradeRecord();
            this.activity.recordAdapter.userUuid = MyApp.getInstance().settings.userId;
            // Trade number is userId, defaultPrice and a 14-digit yyyyMMddHHmmss stamp joined by
            // dashes, such as "u1-30-" then the stamp. Two runs in the same second share one
            // number.
            this.activity.recordAdapter.externalTranNo = MyApp.getInstance().settings.userId + "-" + AppState.defaultPrice + "-" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
            this.activity.recordAdapter.recordType = "10";
            this.activity.recordAdapter.paymentMethod = AppState.defaultPrice;
            // The same pointsDelta fills both the detail and the external amount.
            this.activity.recordAdapter.detailAmount = this.activity.pointsDelta;
            this.activity.recordAdapter.externalEqualAmount = this.activity.pointsDelta;
            this.activity.recordAdapter.externalEqualUnit = "";
            this.activity.recordAdapter.convertToErRatio = this.activity.reverseRatio;
            this.activity.recordAdapter.time = System.currentTimeMillis();
            this.activity.recordAdapter.callback = false;
            this.activity.recordAdapter.reconfirm = false;
            // Runs before the server call, so it has already happened if that call throws.
            this.activity.dataLoader.saveOrder(this.activity.recordAdapter);
            Preference preference = new Preference();
            // Only a defaultPrice of "30" or "40" reaches the server, and both branches make the
            // same call. Any other price keeps the Preference just built.
            if (AppState.defaultPrice.equals("30")) {
                preference = MyApp.getInstance().status.offsetExchangeJuzi(MyApp.getInstance().settings.userId, activity.recordAdapter.externalTranNo, activity.recordAdapter.externalEqualAmount);
            } else if (AppState.defaultPrice.equals("40")) {
                preference = MyApp.getInstance().status.offsetExchangeJuzi(MyApp.getInstance().settings.userId, activity.recordAdapter.externalTranNo, activity.recordAdapter.externalEqualAmount);
            }
            this.activity.currentBookId = preference.id;
            // Any id but "1" copies the reply's title into currentBookUrl.
            if (!this.activity.currentBookId.equals("1")) {
                this.activity.currentBookUrl = preference.title;
            }
        } catch (Exception e) {
        }
        Message message = new Message();
        message.what = 264;
        this.activity.exchangeResultHandler.sendMessage(message);
    }
}
