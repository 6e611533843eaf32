/*
 * Worker-thread job that reloads the shared listenRecords list in the MyApp settings and then
 * posts 264 to MainActivity's listenedEmptyHandler, whether or not the load succeeded.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.ListenHistory;
import com.zalratia.main.util.RecordCache;

final class LoadListenRecordsTask implements Runnable {

	private final boolean delayed;
	private MainActivity activity;

	LoadListenRecordsTask(MainActivity activity) {
		this.activity = activity;
		this.delayed = false;
	}

	@Override
	public final void run() {
		Looper.prepare();
		try {
			if (this.delayed) {
				Thread.sleep(800);
			}
			// The source is chosen on each run, so signing in or out changes where the next
			// refresh reads from; any exception leaves the old list in place.
			if (MyApp.getInstance().settings.isUserSignedIn()) {
				MyApp.getInstance().settings.listenRecords = RecordCache.listRecords();
			} else {
				MyApp.getInstance().settings.listenRecords = ListenHistory.loadListens();
			}
		} catch (final Exception e) {
		}
		Message m = new Message();
		m.what = 264;
		this.activity.listenedEmptyHandler.sendMessage(m);
	}
}
