/*
 * Handler on MainActivity for message 264 that closes the progress dialog and toasts the exchange
 * result. When currentBookId is "1" it removes the saved order, drops the cached home data and
 * reloads the coin balance.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.AppState;

final class ExchangeSuccessHandler extends Handler {
	private MainActivity activity;

	ExchangeSuccessHandler(MainActivity activity) {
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
					Toast.makeText(this.activity, AppState.pointsName + "兑换失败！", 0).show();
				} else {
					Toast.makeText(this.activity, AppState.pointsName + "兑换成功！", 0).show();
					// Uses recordAdapter.externalTranNo as the key, matching the order that
					// ExchangeResultHandler saved.
					this.activity.dataLoader.removeOrder(this.activity.recordAdapter.externalTranNo);
					// Nulling homeFeatured discards the cached value, so the next use has to fetch
					// it again.
					MyApp.getInstance().settings.homeFeatured = null;
					MainActivity.loadCoinBalance(this.activity);
				}

				break;
		}

	}
}
