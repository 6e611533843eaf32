/*
 * Cancelling the registration progress dialog interrupts the current thread and dismisses the
 * activity's progressDialog.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

final class RegistCancelListener implements DialogInterface.OnCancelListener {
	private RegistActivity activity;

	RegistCancelListener(RegistActivity registActivity) {
		this.activity = registActivity;
	}
	
	@Override
	public final void onCancel(DialogInterface dialog) {
		Thread.currentThread().interrupt();
		// progressDialog may not have been created, so dismiss only when it is set.
		if (this.activity.progressDialog != null) {
			this.activity.progressDialog.dismiss();
		}
	}
}
