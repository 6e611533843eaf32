/*
 * Cancels loading for the adapter's dialog: sets the interrupt flag of the thread running
 * onCancel, then dismisses the activity's progress dialog when one exists.
 */
package com.zalratia.main.base;

import android.content.DialogInterface;

final class BookPartLoadCancelListener implements
		DialogInterface.OnCancelListener {

	private BookPartAdapter owner;

	BookPartLoadCancelListener(BookPartAdapter obj) {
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
