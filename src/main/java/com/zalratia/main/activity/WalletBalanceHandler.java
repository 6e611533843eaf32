/*
 * On a 264 message, writes the wallet balance into coinBalanceText as the product of ratio and
 * vcReverseRatio, cast to int, followed by AppState.coinName.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;

import com.zalratia.main.util.AppState;

final class WalletBalanceHandler extends Handler {
    private MainActivity activity;

    WalletBalanceHandler(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message msg) {
        switch (msg.what) {
        case 264:
            Thread.currentThread().interrupt();
            // If the product has a fraction, the int cast drops it toward zero; for example, 7.5
            // is shown as 7.
            activity.coinBalanceText.setText("钱包余额："
                    + (int) (activity.ratio * activity.vcReverseRatio)
                    + AppState.coinName);
            break;
        default:
            break;
        }

    }

}
