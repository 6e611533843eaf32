/*
 * On 264, which BookPartLoadTask always sends, chains into the add step by calling
 * BookPartAdapter.startRefreshTask; other codes are ignored.
 */
package com.zalratia.main.base;

import android.os.Handler;
import android.os.Message;

final class BookPartLoadHandler extends Handler {

	private BookPartAdapter owner;

	BookPartLoadHandler(BookPartAdapter obj) {
		super();
		owner = obj;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 264:
			Thread.currentThread().interrupt();

			BookPartAdapter.startRefreshTask(owner);

			break;

		}
	}

}
