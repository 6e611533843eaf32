/*
 * Calls signIn on MyApp's status object from a background thread and then notifies
 * purchaseHandler. The reply's id and title are stored in the activity's currentBookId and
 * currentBookUrl. These start as "-1" and empty, so a failed call leaves those defaults. An id of
 * "1" also saves the reply's url as settings.sessionId.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.Hyperlink;

final class BookDetailLoginTask implements Runnable {

	private BookDetailActivity activity;

	BookDetailLoginTask(BookDetailActivity paramBookDetailActivity) {
		activity = paramBookDetailActivity;
	}

	@Override
	public final void run() {
		Looper.prepare();
		activity.currentBookId = "-1";
		activity.currentBookUrl = "";
		try {
			Hyperlink localHyperlink = MyApp.getInstance().status
					.signIn();
			activity.currentBookId = localHyperlink.id;
			activity.currentBookUrl = localHyperlink.title;
			if (activity.currentBookId.equals("1")) {
				MyApp.getInstance().settings.sessionId = localHyperlink.url;
				System.out
						.println("app登录");
			}
		} catch (Exception localException) {
		}
		// purchaseHandler also gets 265 from BookDetailInfoTask, so 264 marks this reply.
		Message localMessage = new Message();
		localMessage.what = 264;
		this.activity.purchaseHandler
				.sendMessage(localMessage);
	}
}
