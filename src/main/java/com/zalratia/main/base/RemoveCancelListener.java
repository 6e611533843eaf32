/*
 * Handles cancelling the removal's progress dialog: it interrupts the callback's thread and
 * dismisses activity.progressDialog when that field is not null.
 */
package com.zalratia.main.base;

import android.content.DialogInterface;

final class RemoveCancelListener implements DialogInterface.OnCancelListener {
	private BookCityAdapter controller;
	
	RemoveCancelListener(BookCityAdapter controller) {
		this.controller = controller;
	}
	
	@Override
	public final void onCancel(DialogInterface dialog) {
		Thread.currentThread().interrupt();
		
		if (controller.activity.progressDialog != null) {
			controller.activity.progressDialog.dismiss();
		}
	}

}
