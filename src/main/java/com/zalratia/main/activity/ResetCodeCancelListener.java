/*
 * Cancel listener for ResetPasswordActivity: it interrupts the thread calling it and dismisses
 * progressDialog if that field is set.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

final class ResetCodeCancelListener implements DialogInterface.OnCancelListener {
	private ResetPasswordActivity activity;
    ResetCodeCancelListener(ResetPasswordActivity activity) {
    	this.activity = activity;
	}
	public final void onCancel(DialogInterface dialog) {
		Thread.currentThread().interrupt();
        if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
	}
}
