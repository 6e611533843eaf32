/*
 * Handles cancelling MainActivity's progress dialog: interrupts the calling thread, then dismisses
 * progressDialog.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

final class ReloadCancelListener implements DialogInterface.OnCancelListener {
	private MainActivity activity;
	
	ReloadCancelListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public final void onCancel(DialogInterface dialog) {
    	// This interrupts the thread delivering the cancel, not a background task.
    	Thread.currentThread().interrupt();
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
    }
}
