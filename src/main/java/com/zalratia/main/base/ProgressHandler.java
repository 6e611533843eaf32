/*
 * Handles messages for a BookCityAdapter: codes 264 and 0 both set the current thread's interrupt
 * flag and dismiss any progressDialog. Only 264 also calls notifyDataSetChanged so the list
 * redraws; every other code is ignored.
 */
package com.zalratia.main.base;

import android.os.Handler;
import android.os.Message;

final class ProgressHandler extends Handler {
	private BookCityAdapter controller;
	
	ProgressHandler(BookCityAdapter controller) {
		this.controller = controller;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {

		case 264:
			Thread.currentThread().interrupt();
			
			if (this.controller.activity.progressDialog != null) {
				this.controller.activity.progressDialog.dismiss();
			}
			
			this.controller.notifyDataSetChanged();
			break;

		case 0:
			Thread.currentThread().interrupt();
			
			if (this.controller.activity.progressDialog != null) {
				this.controller.activity.progressDialog.dismiss();
			}
			
			break;

		default:
			break;
		}
	}

}
