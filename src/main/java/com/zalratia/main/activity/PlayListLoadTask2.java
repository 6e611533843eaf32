/*
 * Worker task that checks whether the current book may be played. It stores the result in
 * PlayListActivity.allowFlag, then always sends message 264 to checkHandler.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.Notice;

final class PlayListLoadTask2 implements Runnable {
	private PlayListActivity activity;

	PlayListLoadTask2(PlayListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Looper.prepare();

		// Pre-set so a throw leaves "-1" for the handler; allowFlag keeps its old value in that
		// case.
		this.activity.currentBookId = "-1";
		this.activity.currentBookUrl = "";

		try {
			Notice payStatus = MyApp.getInstance().status.checkPermission(MyApp.getInstance().settings.bookTitle, MyApp.getInstance().settings.currentBook.bookId);

			this.activity.currentBookId = payStatus.id;
			this.activity.currentBookUrl = payStatus.name;

			// allowFlag takes the response's url field only when the id is "1", otherwise the
			// string "false".
			if (this.activity.currentBookId.equals("1"))
				this.activity.allowFlag = payStatus.url;
			else
				this.activity.allowFlag = "false";
		} catch (Exception localException) {
		}

		Message msg = new Message();
		msg.what = 264;

		this.activity.checkHandler.sendMessage(msg);
	}
}
