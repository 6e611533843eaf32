/*
 * Cancel handler for a book-detail progress dialog: it sets the interrupt flag on the thread
 * running the callback and dismisses progressDialog if the activity holds one.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

final class BookDetailRecordCancelListener implements DialogInterface.OnCancelListener {

	private BookDetailActivity activity;

	BookDetailRecordCancelListener(BookDetailActivity paramBookDetailActivity) {
		activity = paramBookDetailActivity;
	}

	@Override
	public final void onCancel(DialogInterface paramDialogInterface) {
		Thread.currentThread().interrupt();
		if (activity.progressDialog != null) {
			this.activity.progressDialog.dismiss();
		}
	}
}
