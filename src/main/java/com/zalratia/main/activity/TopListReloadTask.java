/*
 * Runnable that calls the list screen's refreshList when run.
 */
package com.zalratia.main.activity;

final class TopListReloadTask implements Runnable {

	private TopListActivity activity;

	TopListReloadTask(TopListActivity topListActivity) {
		this.activity = topListActivity;
	}

	@Override
	public final void run() {
		activity.refreshList();
	}

}
