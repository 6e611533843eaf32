/*
 * Cancel listener for MyPurchaseActivity that interrupts the calling thread and dismisses
 * progressDialog when it is not null; nothing else on the activity is reset.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

final class ReloadDialogCancelListener implements
		android.content.DialogInterface.OnCancelListener {

	private MyPurchaseActivity activity;
	
	ReloadDialogCancelListener (MyPurchaseActivity activity) {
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
