/*
 * Button handler on EpisodeListActivity that backs out of the purchase dialog, doing the same as
 * PurchaseDialogCancelListener does on the book detail screen.
 */
package com.zalratia.main.activity;

import android.view.View;

import com.zalratia.main.util.AppState;

final class PurchaseDialogCloseListener implements
		android.view.View.OnClickListener {

	private EpisodeListActivity activity;
	
	PurchaseDialogCloseListener (EpisodeListActivity a) {
		this.activity = a;
	}

	@Override
	public final void onClick(View v) {
		// Closing the purchase dialog also clears AppState.isPlaying.
		activity.purchaseDialog.dismiss();
		AppState.isPlaying = false;
	}

}
