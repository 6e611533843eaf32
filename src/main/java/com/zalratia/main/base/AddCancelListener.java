/*
 * Handles cancelling the add's progress dialog: it interrupts the thread running the callback and
 * dismisses activity.progressDialog, skipping the dismissal when that field is null.
 */
package com.zalratia.main.base;

import android.content.DialogInterface;

final class AddCancelListener implements DialogInterface.OnCancelListener {
	private BookCityAdapter controller;
	
	AddCancelListener(BookCityAdapter controller) {
		this.controller = controller;
	}
	
	@Override
	public final void onCancel(DialogInterface dialog) {
		Thread.currentThread().interrupt();

		if (this.controller.activity.progressDialog != null) {
			this.controller.activity.progressDialog.dismiss();
		}
	}

}
