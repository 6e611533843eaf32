/*
 * Negative button of the "continue recharge" dialog shown for records of type "10". It only closes
 * the dialog and leaves the activity's selected record as it was set.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

/**
 * 点击继续充值后的取消事件
 * com.zalratia.main.activity.RechargeCancelListener.java
 */
final class RechargeCancelListener
        implements
            android.content.DialogInterface.OnClickListener {

    private TradeItemClickListener listener;

    RechargeCancelListener(TradeItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
