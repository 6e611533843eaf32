package com.zalratia.main.activity;

import android.view.View;

/**
 * The list's refresh button: reloads the list from the catalog, as a pull past its end does.
 */
final class TopListRefreshClickListener implements View.OnClickListener {

	private TopListActivity activity;

	TopListRefreshClickListener(TopListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.onLoadMore();
	}
}
