/*
 * Handles the reply to an exchange-rate request on the main screen. After closing the progress
 * dialog, it opens the exchange dialog when currentBookId is "1"; any other value gives a failure
 * toast.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class ExchangeRateHandler extends Handler {
    private MainActivity activity;

    ExchangeRateHandler(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message msg) {
        switch (msg.what) {
        case 264:
            Thread.currentThread().interrupt();
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }

            // currentBookId must already hold the request's result when the message arrives.
            if (activity.currentBookId.equals("1")) {
                MainActivity.showExchangeDialog(activity);
            } else {
                Toast.makeText(activity, "获取兑换比例失败！", Toast.LENGTH_SHORT)
                        .show();
            }

            break;
        default:
            break;
        }

    }

}
