/*
 * On dialog cancel, sets the interrupt flag of the thread calling onCancel, then dismisses the
 * activity's progressDialog only if one is assigned.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

final class DeleteFavoriteCancelListener implements DialogInterface.OnCancelListener {
	
	private MainActivity activity;
	
	DeleteFavoriteCancelListener(MainActivity activity) {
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
