/*
 * Cancel listener for MainActivity's progress dialog: it interrupts the thread that runs the
 * callback and dismisses the dialog.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

final class AddFavoriteCancelListener implements DialogInterface.OnCancelListener {
	
	private MainActivity activity;
	
	AddFavoriteCancelListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onCancel(DialogInterface dialog) {
		Thread.currentThread().interrupt();
		// The dialog may not exist yet, so dismiss is guarded.
		if (this.activity.progressDialog != null) {
			this.activity.progressDialog.dismiss();
		}
	}
}
