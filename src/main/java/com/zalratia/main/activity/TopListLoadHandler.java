package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Receives 264 from the list loaders: shows the loaded list and ends the refresh.
 */
final class TopListLoadHandler extends Handler {

	private TopListActivity activity;

	TopListLoadHandler(TopListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 264) {
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
			activity.refreshList();
			TopListActivity.updateRefreshTime(activity);
			activity.refreshView.completeRefresh();
		}
	}
}
