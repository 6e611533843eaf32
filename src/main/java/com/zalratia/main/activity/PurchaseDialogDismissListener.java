package com.zalratia.main.activity;

import android.content.DialogInterface;

final class PurchaseDialogDismissListener implements
	android.content.DialogInterface.OnCancelListener {

	private MyPurchaseActivity activity;
	
	PurchaseDialogDismissListener (MyPurchaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		// Sets the interrupt flag of the calling thread, then dismisses the progress dialog.
		Thread.currentThread().interrupt();
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
    }
}
