/*
 * Close button of PlayListActivity's pay dialog: it dismisses payDialog and resets the shared
 * AppState.isPlaying flag to false.
 */
package com.zalratia.main.activity;

import android.view.View;

import com.zalratia.main.util.AppState;

final class PayDialogCloseListener implements View.OnClickListener {
	
	private PlayListActivity activity;
	
	PayDialogCloseListener(PlayListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		this.activity.payDialog.dismiss();
		AppState.isPlaying = false;
	}
}
