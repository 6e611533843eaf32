/*
 * Cancel handler for UserInfoModifyActivity's progress dialog: it interrupts the thread it runs on
 * and dismisses progressDialog when one is set.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

final class NicknameRequestCancelListener implements DialogInterface.OnCancelListener {
	private UserInfoModifyActivity activity;
	
	NicknameRequestCancelListener(UserInfoModifyActivity activity) {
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
