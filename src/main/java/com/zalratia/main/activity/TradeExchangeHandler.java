/*
 * Handles message 264 for TradeActivity after an exchange request. It closes the progress dialog
 * and shows a success or failure toast prefixed with AppState.pointsName. On success it removes
 * the saved order and restarts from the first page. Both outcomes then copy trades to the cache
 * and rebind the list.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.AppState;

final class TradeExchangeHandler extends Handler {
    private TradeActivity activity;

    TradeExchangeHandler(TradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 264:
                Thread.currentThread().interrupt();
                if (this.activity.progressDialog != null) {
                    this.activity.progressDialog.dismiss();
                }
                // Any code other than "1" counts as failure.
                if (!this.activity.currentBookId.equals("1")) {
                    Toast.makeText(this.activity,
                            new StringBuilder(String.valueOf(AppState.pointsName))
                                    .append("兑换失败！").toString(), 0).show();
                } else {
                    Toast.makeText(this.activity,
                            new StringBuilder(String.valueOf(AppState.pointsName))
                                    .append("兑换成功！").toString(), 0).show();
                    this.activity.dataManager.removeOrder(this.activity.tradeRecords.externalTranNo);
                    // Clearing extras before loadFirstPage matters, because TradeRefreshRunnable
                    // restarts at page 1 only when extras is null or empty.
                    MyApp.getInstance().settings.extras = null;
                    TradeActivity.finishLoading(this.activity);
                    this.activity.loadFirstPage();
                }
                this.activity.copyTradesToCache();
                this.activity.bindTradeList();
                break;
        }
    }
}
