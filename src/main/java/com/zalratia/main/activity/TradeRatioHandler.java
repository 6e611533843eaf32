/*
 * Handles message 264 for TradeActivity after a ratio request: it closes the progress dialog when
 * present, shows a failure toast for any code but "1", and otherwise binds the trade list view.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class TradeRatioHandler extends Handler {
    private TradeActivity activity;

    TradeRatioHandler(TradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Messages with any other code fall through the switch and are ignored.
        switch (msg.what) {
            case 264:
                Thread.currentThread().interrupt();
                if (this.activity.progressDialog != null) {
                    this.activity.progressDialog.dismiss();
                }
                // Only code "1" goes on to show the loaded records. Anything else shows a toast and stops.
                if (!this.activity.currentBookId.equals("1")) {
                    Toast.makeText(this.activity, "获取兑换比例失败！", 0).show();
                } else {
                    TradeActivity.bindTradeListView(this.activity);
                }
                break;
        }
    }
}
