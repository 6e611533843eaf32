/*
 * Cancel callback that interrupts the thread delivering it and then dismisses the activity's
 * progressDialog, skipping the dismiss when that field is null.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

final class ForgetMobileCancelDialogListener implements OnCancelListener {
	private ForgetMobileActivity activity;
	
	ForgetMobileCancelDialogListener(ForgetMobileActivity activity){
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
