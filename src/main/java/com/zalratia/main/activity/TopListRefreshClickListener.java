package com.zalratia.main.activity;

import android.view.View;

/**
 * The list's refresh button: refreshes the list as a pull does.
 */
final class TopListRefreshClickListener implements View.OnClickListener {

	private TopListActivity activity;

	TopListRefreshClickListener(TopListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.refreshView.refresh();
	}
}
