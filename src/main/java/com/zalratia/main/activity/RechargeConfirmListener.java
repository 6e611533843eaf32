package com.zalratia.main.activity;

import android.content.DialogInterface;

/**
 * 点击继续充值后的确定事件
 *
 * com.zalratia.main.activity.RechargeConfirmListener.java
 */
final class RechargeConfirmListener
        implements
            android.content.DialogInterface.OnClickListener {

    private TradeItemClickListener listener;

    RechargeConfirmListener(TradeItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The selected record's callback picks the follow-up: access$2300 when false,
        // access$1500 when true. tradeRecords must already be set by the item click.
        if (!listener.activity.tradeRecords.callback) {
            TradeActivity.startExchange(listener.activity);
        } else {
            TradeActivity.startQuery(listener.activity);
        }
    }
}
