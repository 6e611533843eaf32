/*
 * Cancel listener for TradeActivity's progress dialog: it interrupts the thread running the
 * callback, then dismisses the activity's dialog when that dialog is not null.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

final class TradeCancelListener implements DialogInterface.OnCancelListener {
	private TradeActivity activity;

	TradeCancelListener(TradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		Thread.currentThread().interrupt();
		if (this.activity.progressDialog != null)
			this.activity.progressDialog.dismiss();
	}
}
