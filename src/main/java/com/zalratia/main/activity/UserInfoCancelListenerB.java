package com.zalratia.main.activity;

import android.content.DialogInterface;

final class UserInfoCancelListenerB implements DialogInterface.OnCancelListener {
	private UserInfoModifyActivity activity;
	
	UserInfoCancelListenerB(UserInfoModifyActivity activity) {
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
