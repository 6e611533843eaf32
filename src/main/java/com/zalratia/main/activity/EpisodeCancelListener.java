/*
 * When the episode list's progress dialog is cancelled, interrupts the current thread and
 * dismisses the dialog if it is still set.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

final class EpisodeCancelListener implements
		android.content.DialogInterface.OnCancelListener {

	private EpisodeListActivity activity;
	
	EpisodeCancelListener(EpisodeListActivity a) {
		this.activity = a;
	}
	
	@Override
	public final void onCancel(DialogInterface dialog) {
		Thread.currentThread().interrupt();
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
    }
}
