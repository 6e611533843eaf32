/*
 * Cancel callback for a dialog: it sets the interrupt flag of the calling thread and dismisses the
 * owner activity's progressDialog when that field is not null.
 */
package com.zalratia.main.base;

import android.content.DialogInterface;

final class TopListClearCancelListener implements DialogInterface.OnCancelListener {

	private TopListAdapter owner;

	TopListClearCancelListener(TopListAdapter obj) {
		super();
		owner = obj;
	}

	@Override
	@SuppressWarnings("deprecation")
	public final void onCancel(DialogInterface arg0) {
		// Only the thread delivering the cancel is flagged; a task running on another thread keeps
		// going.
		Thread.currentThread().interrupt();
		if (owner.activity.progressDialog != null) {
			owner.activity.progressDialog.dismiss();
		}

	}

}
