/*
 * Receives the refresh task's result code on this handler's looper. Code 0 (failure) only closes
 * the progress dialog; 264 (success) also calls notifyDataSetChanged so the list redraws.
 */
package com.zalratia.main.base;

import android.os.Handler;
import android.os.Message;

final class TopListRefreshHandler extends Handler {

	private TopListAdapter owner;

	TopListRefreshHandler(TopListAdapter obj) {
		super();
		owner = obj;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// Sets the interrupt flag on the thread running this handler, not on the worker.
			Thread.currentThread().interrupt();
			if (owner.activity.progressDialog != null) {
				owner.activity.progressDialog.dismiss();
			}

			break;

		// Any other what value is ignored and leaves the dialog open.
		case 264:
			Thread.currentThread().interrupt();
			if (owner.activity.progressDialog != null) {
				owner.activity.progressDialog.dismiss();
			}

			owner.notifyDataSetChanged();

			break;
		}
	}
}
