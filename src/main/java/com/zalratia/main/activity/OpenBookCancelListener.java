/*
 * Cancel handler for MainActivity's progress dialog: interrupts the current thread and dismisses
 * progressDialog if it exists.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

final class OpenBookCancelListener implements DialogInterface.OnCancelListener {
	private MainActivity activity;
	
	OpenBookCancelListener(MainActivity activity) {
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
