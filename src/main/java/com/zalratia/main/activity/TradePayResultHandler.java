/*
 * Handles message 264 for TradeActivity after a payment confirmation. A failure shows a toast and
 * prints the currentBookUrl text. A success clears extras, pendingTrades and pendingTradeIds,
 * removes the saved order and reloads from the first page.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalratia.main.MyApp;

final class TradePayResultHandler extends Handler {
	private TradeActivity activity;

	TradePayResultHandler(TradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 264:
			Thread.currentThread().interrupt();
			if (this.activity.progressDialog != null) {
				this.activity.progressDialog.dismiss();
			}
			if (!this.activity.currentBookId.equals("1")) {
				Toast.makeText(this.activity, "支付确认失败！", 0).show();
				System.out.println("支付确认失败！" + this.activity.currentBookUrl);
			} else {
				Toast.makeText(this.activity, "支付确认成功！", 0).show();

				MyApp.getInstance().settings.extras = null;
				MyApp.getInstance().settings.pendingTrades = null;
				MyApp.getInstance().settings.pendingTradeIds = null;

				this.activity.dataManager.removeOrder(this.activity.tradeRecords.externalTranNo);
				MyApp.getInstance().settings.extras = null;
				TradeActivity.finishLoading(this.activity);
				this.activity.loadFirstPage();
				// Unlike TradeExchangeHandler, the cache copy and list rebinding run only on
				// success here.
				this.activity.copyTradesToCache();
				this.activity.bindTradeList();
			}
			break;
		}
	}
}
