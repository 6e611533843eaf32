package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Receives the exchange ratio load (264) and goes on to load the wallet.
 */
final class PlayListLoadHandler extends Handler {

	private PlayListActivity activity;

	PlayListLoadHandler(PlayListActivity activity) {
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
		PlayListActivity.startOrderTask(activity);
	}
}
