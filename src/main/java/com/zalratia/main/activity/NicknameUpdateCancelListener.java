/*
 * Cancel handler for the nickname-update progress dialog, which interrupts the current thread and
 * dismisses progressDialog when it is not null.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

final class NicknameUpdateCancelListener implements DialogInterface.OnCancelListener {
	private UserInfoModifyActivity activity;
	
	NicknameUpdateCancelListener(UserInfoModifyActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public final void onCancel(DialogInterface dialog) {
    	Thread.currentThread().interrupt();
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
    }
}
