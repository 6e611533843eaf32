package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Receives the wallet load (264): shows the pay dialog, or says the wallet could not be read.
 */
final class ExchangeRateHandler2 extends Handler {

	private PlayListActivity activity;

	ExchangeRateHandler2(PlayListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what != 264) {
			return;
		}
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		if (activity.currentBookId.equals("1")) {
			PlayListActivity.showPayDialog(activity);
		} else {
			Toast.makeText(activity, "获取账户余额失败！", Toast.LENGTH_SHORT).show();
		}
	}
}
