package com.zalratia.main.activity;

import android.view.View;

/**
 * The title bar's back button: closes the list.
 */
final class TopListBackClickListener implements View.OnClickListener {

	private TopListActivity activity;

	TopListBackClickListener(TopListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
