/*
 * Cancelling the top list's progress dialog interrupts the current thread and then dismisses the
 * activity's progressDialog.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

final class TopListCancelListener implements DialogInterface.OnCancelListener {
	private TopListActivity activity;

	TopListCancelListener(TopListActivity topListActivity) {
		this.activity = topListActivity;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		Thread.currentThread().interrupt();
		// The dialog may never have been created, so the null check is needed.
		if (this.activity.progressDialog != null) {
			this.activity.progressDialog.dismiss();
		}
	}
}
