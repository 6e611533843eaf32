/*
 * Worker-thread job that asks the app status for a permission notice on the current book and
 * stores its fields on the activity. It then posts message 264 to errorHandler, even after a
 * caught exception.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.Notice;

final class EpisodeListLoadTask implements Runnable {
	private EpisodeListActivity activity;
	
	EpisodeListLoadTask(EpisodeListActivity activity){
		this.activity = activity;
	}

	@Override
	public final void run() {
		Looper.prepare();
		// These defaults stay in place if the lookup throws, so the handler sees failure values
		// instead of stale ones.
		activity.currentBookId = "-1";
		activity.currentBookUrl = "";
		try {
			Notice notice = MyApp.getInstance().status.checkPermission(
					MyApp.getInstance().settings.bookTitle, MyApp.getInstance().settings.currentBook.bookId);
			activity.currentBookId = notice.id;
			activity.currentBookUrl = notice.name;
			if (activity.currentBookId.equals("1")) {
				activity.isAllow = notice.url;
			} else {
				activity.isAllow = "false";
			}
		} catch (Exception e) {

		}
		Message message = new Message();
		message.what = 264;
		activity.errorHandler.sendMessage(message);
	}
}
