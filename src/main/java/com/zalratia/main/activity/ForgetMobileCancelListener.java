/*
 * Runs when the cancelable progress dialog is cancelled, for example by the back key: interrupts
 * the calling thread and dismisses progressDialog if it is set.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

final class ForgetMobileCancelListener implements OnCancelListener {
	private ForgetMobileActivity activity;
	
	ForgetMobileCancelListener(ForgetMobileActivity activity){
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
