package com.zalratia.main.activity;

import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.ListenHistory;
import com.zalratia.main.util.RecordCache;

/**
 * Removes the selected book from the listen history, the signed-in one or the guest one, then
 * reloads the history list through its handler.
 */
final class DeleteListenTask implements Runnable {

	private MainActivity activity;

	DeleteListenTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			String pgid = activity.selectedBook.pgid;
			if (MyApp.getInstance().settings.isLoggedIn()) {
				RecordCache.removeRecord(pgid);
			} else {
				MyApp.bookDatabase.deleteListenEpisodesByPgid(pgid);
				MyApp.bookDatabase.deleteListen(pgid);
			}
			MyApp.getInstance().settings.listenRecords = ListenHistory.loadListens();
		} catch (Exception e) {
		}
		Message m = new Message();
		m.what = 264;
		activity.listenedEmptyHandler.sendMessage(m);
	}
}
