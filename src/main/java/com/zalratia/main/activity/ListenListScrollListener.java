/*
 * Stores the first visible row of the listen list in AppState.updateFlag on every scroll callback,
 * the same flag FavoriteListScrollListener writes; scroll state changes are ignored.
 */
package com.zalratia.main.activity;

import android.widget.AbsListView;

import com.zalratia.main.util.AppState;

final class ListenListScrollListener implements AbsListView.OnScrollListener {
	
	private MainActivity activity;
	
	ListenListScrollListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		AppState.updateFlag = firstVisibleItem;
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}

}
