/*
 * Negative button of the "continue payment" dialog that TradeItemClickListener shows for records
 * whose type is not "10". It only closes the dialog.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

/**
 * 点击继续支付后的取消事件：关闭对话框
 *
 * com.zalratia.main.activity.DismissDialogListener4.java
 */
final class DismissDialogListener4
        implements
            android.content.DialogInterface.OnClickListener {

    private TradeItemClickListener listener;

    DismissDialogListener4(TradeItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
