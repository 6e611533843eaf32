/*
 * Receives BookPartClearTask's outcome on the Looper of the thread that built this handler. Both 0
 * and 264 interrupt that thread and dismiss any progress dialog, and only 264 also redraws the
 * list.
 */
package com.zalratia.main.base;

import android.os.Handler;
import android.os.Message;

final class BookPartClearHandler extends Handler {

	private BookPartAdapter owner;

	BookPartClearHandler(BookPartAdapter obj) {
		super();
		owner = obj;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			Thread.currentThread().interrupt();
			if (owner.activity.progressDialog != null) {
				owner.activity.progressDialog.dismiss();
			}

			break;

		case 264:
			Thread.currentThread().interrupt();
			if (owner.activity.progressDialog != null) {
				owner.activity.progressDialog.dismiss();
			}

			// Redraws the rows only after a confirmed removal, so a failed clear leaves the shown
			// list untouched.
			owner.notifyDataSetChanged();

			break;
		}
	}
}
