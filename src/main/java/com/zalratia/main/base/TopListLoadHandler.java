/*
 * On code 264 from the load task, starts the refresh task for the same adapter; other codes are
 * ignored.
 */
package com.zalratia.main.base;

import android.os.Handler;
import android.os.Message;

final class TopListLoadHandler extends Handler {

	private TopListAdapter owner;

	TopListLoadHandler(TopListAdapter obj) {
		super();
		owner = obj;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 264:
			Thread.currentThread().interrupt();

			TopListAdapter.startRefreshTask(owner);

			break;

		}
	}

}
