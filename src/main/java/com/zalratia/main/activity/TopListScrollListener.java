/*
 * On each scroll callback, stores the list's first visible row in the shared AppState.updateFlag;
 * scroll-state changes are ignored.
 */
package com.zalratia.main.activity;

import android.widget.AbsListView;

import com.zalratia.main.util.AppState;

final class TopListScrollListener implements AbsListView.OnScrollListener {
	
	private TopListActivity activity;

	TopListScrollListener(TopListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Overwritten on every scroll event: 0 at the top, 12 once twelve rows have scrolled away.
		AppState.updateFlag = firstVisibleItem;
	}
}
