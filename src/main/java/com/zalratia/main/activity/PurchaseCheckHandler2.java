package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Receives the play permission check (264) and shows the episode list with it.
 */
final class PurchaseCheckHandler2 extends Handler {

	private PlayListActivity activity;

	PurchaseCheckHandler2(PlayListActivity activity) {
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
		activity.initListView();
	}
}
