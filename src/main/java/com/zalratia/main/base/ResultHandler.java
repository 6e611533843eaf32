/*
 * On message code 264, sets the current thread's interrupt flag and starts the adapter's add task;
 * every other code is ignored.
 */
package com.zalratia.main.base;

import android.os.Handler;
import android.os.Message;

final class ResultHandler extends Handler {
	private BookCityAdapter controller;

	ResultHandler(BookCityAdapter controller) {
		this.controller = controller;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {

		case 264:
			Thread.currentThread().interrupt();

			BookCityAdapter.startAddTask(controller);
			break;

		default:
			break;
		}
	}

}
