/*
 * Runnable that calls completeRefresh on the list screen's refreshView.
 */
package com.zalratia.main.activity;

final class TopListAdapterRefreshTask implements Runnable{
	private TopListActivity activity;

	TopListAdapterRefreshTask(TopListActivity topListActivity) {
		this.activity = topListActivity;
	}
	
	@Override
	public final void run() {
		this.activity.refreshView.completeRefresh();
	}
}
