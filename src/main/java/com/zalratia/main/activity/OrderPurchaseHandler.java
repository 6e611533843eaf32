/*
 * Handler for PlayListActivity that closes its progress dialog and shows a success or failure
 * toast chosen by currentBookId.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Receives the payment result (264): on success the play permission is checked again.
 */
final class OrderPurchaseHandler extends Handler {

	private PlayListActivity activity;

	OrderPurchaseHandler(PlayListActivity activity) {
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
		// Only the exact status "1" counts as bought; anything else, including the "-1" default
		// that worker tasks set, shows the failure toast.
		if (activity.currentBookId.equals("1")) {
			Toast.makeText(activity, "购买成功！", Toast.LENGTH_SHORT).show();
			new Thread(new PlayListLoadTask2(activity)).start();
		} else {
			Toast.makeText(activity, "购买失败！", Toast.LENGTH_SHORT).show();
		}
	}
}
