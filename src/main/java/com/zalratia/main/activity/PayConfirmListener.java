/*
 * Positive button of the "continue payment" dialog. It closes the dialog, then calls
 * TradeActivity.startPayment on the activity held by the item-click listener, whose tradeRecords
 * that click already set.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

/**
 * 点击继续支付后的确定事件
 * com.zalratia.main.activity.PayConfirmListener.java
 */
final class PayConfirmListener
        implements
            android.content.DialogInterface.OnClickListener {

    private TradeItemClickListener listener;

    PayConfirmListener(TradeItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        TradeActivity.startPayment(listener.activity);
    }
}
