/*
 * Cancel listener for UserInfoActivity's progress dialog: when the dialog is cancelled, it
 * dismisses the dialog if one is still referenced.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

final class UserInfoCancelListener implements DialogInterface.OnCancelListener {
	private UserInfoActivity activity;

	UserInfoCancelListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		Thread.currentThread().interrupt();

		// Checked for null because the dialog field may not be set.
		if (this.activity.progressDialog != null)
			this.activity.progressDialog.dismiss();
	}
}
