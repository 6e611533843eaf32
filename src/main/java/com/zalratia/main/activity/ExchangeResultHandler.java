/*
 * Handler on MainActivity for message 264 after an exchange request. Unless currentBookId is "1",
 * it closes the progress dialog and reports the exchange failure. On "1" it saves the order from
 * recordAdapter and then runs MainActivity.exchangeCoins.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalratia.main.util.AppState;

final class ExchangeResultHandler extends Handler {
	private MainActivity activity;

	ExchangeResultHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 264:
				Thread.currentThread().interrupt();

				// On failure the response detail in currentBookUrl is printed for the log.
				if (!this.activity.currentBookId.equals("1")) {
					if (this.activity.progressDialog != null) {
						this.activity.progressDialog.dismiss();
					}

					Toast.makeText(this.activity, AppState.pointsName + "兑换失败！", 0).show();
					System.out.println(AppState.pointsName + "兑换失败:" + this.activity.currentBookUrl);
				} else {
					// The callback flag is set before saveOrder so the saved order carries it.
					this.activity.recordAdapter.callback = true;
					this.activity.dataLoader.saveOrder(this.activity.recordAdapter);
					MainActivity.exchangeCoins(this.activity);
				}

				break;
		}

	}
}
