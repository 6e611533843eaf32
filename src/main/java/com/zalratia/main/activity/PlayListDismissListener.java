package com.zalratia.main.activity;

import android.view.View;

import com.zalratia.main.util.AppState;

final class PlayListDismissListener implements View.OnClickListener {
	
	private PlayListActivity activity;
	
	PlayListDismissListener(PlayListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		this.activity.payDialog.dismiss();
		AppState.isPlaying = false;
	}
}
