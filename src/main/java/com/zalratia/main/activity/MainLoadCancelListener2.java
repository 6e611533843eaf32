package com.zalratia.main.activity;

import android.content.DialogInterface;

final class MainLoadCancelListener2 implements DialogInterface.OnCancelListener {
	
	private MainActivity activity;
	
	MainLoadCancelListener2(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		Thread.currentThread().interrupt();
		if (this.activity.progressDialog != null) {
			this.activity.progressDialog.dismiss();
		}
	}
}
