/*
 * Confirm button of the exchange dialog: it closes the dialog, then asks AppConnect to spend the
 * activity's whole pointsTotal, passing the activity along.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

import cn.waps.AppConnect;

final class ExchangeConfirmListener implements DialogInterface.OnClickListener {
    private MainActivity activity;

    ExchangeConfirmListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        AppConnect.getInstance(this.activity).spendPoints(this.activity.pointsTotal, this.activity);
    }
}
