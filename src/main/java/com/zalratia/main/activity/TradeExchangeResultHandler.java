/*
 * Handles message 264 for TradeActivity once an exchange result arrives. On a code other than "1",
 * it closes the dialog, shows a failure toast and prints the currentBookUrl text. On "1", it sets
 * the order's callback flag, saves the order and moves on through TradeActivity.startQuery.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalratia.main.util.AppState;

final class TradeExchangeResultHandler extends Handler {
	private TradeActivity activity;

	TradeExchangeResultHandler(TradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 264:
			Thread.currentThread().interrupt();
			if (!this.activity.currentBookId.equals("1")) {
				if (this.activity.progressDialog != null) {
					this.activity.progressDialog.dismiss();
				}
				Toast.makeText(
						this.activity,
						new StringBuilder(String.valueOf(AppState.pointsName))
								.append("兑换失败！").toString(), 0).show();
				System.out
						.println(new StringBuilder(
								String.valueOf(AppState.pointsName)).append(
								"兑换失败:").append(this.activity.currentBookUrl)
								.toString());
			} else {
				// The progress dialog is left open on this path; only the failure branch dismisses
				// it here.
				this.activity.tradeRecords.callback = true;
				this.activity.dataManager.saveOrder(this.activity.tradeRecords);

				TradeActivity.startQuery(this.activity);
			}
			break;
		}
	}
}
