/*
 * Opens a confirmation dialog when a trade record is tapped. The tapped entry of
 * settings.cachedChapters is stored on the activity as tradeRecords, then its recordType picks
 * either the recharge dialog or the payment dialog, each with its own confirm and cancel
 * listeners. The confirm listeners read the stored record later through this listener's activity
 * field.
 */
package com.zalratia.main.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.TradeRecord;

/**
 * 交易记录列表的点击监听
 * <p>
 * com.zalratia.main.activity.TradeItemClickListener.java
 */
final class TradeItemClickListener
        implements
            AdapterView.OnItemClickListener {

    /**
     * Package-visible so the dialog listeners can reach the activity through this listener.
     */
    final TradeActivity activity;

    TradeItemClickListener(TradeActivity activity) {
        this.activity = activity;
    }

    /**
     * ListView的点击事件
     * <p>
     * 抛出AlertDialog(继续充值 and 继续支付)。
     */
    @Override
    public final void onItemClick(AdapterView adapterview, View view,
                                  int position, long id) {
        // Positions outside 0..size-1 of cachedChapters are ignored; for example, position 5 with
        // 5 cached entries does nothing.
        if (position >= 0
                && position < MyApp.getInstance().settings.cachedChapters
                .size()) {
            // The chosen record is stored before any dialog opens, so the confirm listeners can
            // read it.
            activity.tradeRecords = (TradeRecord) MyApp.getInstance().settings.cachedChapters
                    .get(position);
            // recordType "10" gets the recharge dialog, and any other type gets the payment
            // dialog.
            if (activity.tradeRecords.recordType.equals("10")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        activity);
                builder.setMessage("是否继续充值？");
                builder.setTitle("继续充值");
                builder.setPositiveButton("确定",
                        new RechargeConfirmListener(this));
                builder.setNegativeButton("取消",
                        new RechargeCancelListener(this));
                builder.create().show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        activity);
                builder.setMessage("是否继续支付？");
                builder.setTitle("继续支付");
                builder.setPositiveButton("确定",
                        new PayConfirmListener(this));
                builder.setNegativeButton("取消",
                        new DismissDialogListener4(this));
                builder.create().show();
            }
        }
    }
}
