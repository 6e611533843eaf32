/*
 * This acts on cancel, since it is an OnCancelListener. It sets the calling thread's interrupt
 * flag and dismisses ForgetEmailActivity's progressDialog when one exists.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

final class ForgetEmailDismissListener implements DialogInterface.OnCancelListener {

	private ForgetEmailActivity activity;

	ForgetEmailDismissListener(ForgetEmailActivity paramForgetEmailActivity) {
		activity = paramForgetEmailActivity;
	}

	@Override
	public final void onCancel(DialogInterface paramDialogInterface) {
		Thread.currentThread().interrupt();
		if (activity.progressDialog != null) {
			this.activity.progressDialog.dismiss();
		}
	}
}
