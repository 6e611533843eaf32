/*
 * Handles cancelling the add's progress dialog: it interrupts the thread running the callback and
 * dismisses activity.progressDialog, skipping the dismissal when that field is null.
 */
package com.zalratia.main.base;

import android.content.DialogInterface;

final class BookPartRefreshCancelListener implements
		DialogInterface.OnCancelListener {

	private BookPartAdapter owner;

	BookPartRefreshCancelListener(BookPartAdapter obj) {
		super();
		owner = obj;
	}

	@Override
	@SuppressWarnings("deprecation")
	public final void onCancel(DialogInterface arg0) {
		Thread.currentThread().interrupt();
		if (owner.activity.progressDialog != null) {
			owner.activity.progressDialog.dismiss();
		}

	}

}
