/*
 * Refreshes the current book's comment count. It queries comment records for settings.sessionId
 * and the book id, and when the reply's name is "1" it writes the reply's count into
 * currentBook.commentCount as a string. It then notifies purchaseHandler with what 265.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.Shelf;

final class BookDetailInfoTask implements Runnable {

	private BookDetailActivity activity;

	BookDetailInfoTask(BookDetailActivity paramBookDetailActivity) {
		activity = paramBookDetailActivity;
	}

	@Override
	public final void run() {
		Looper.prepare();
		activity.currentBookId = "-1";
		activity.currentBookUrl = "";
		try {
			// A bookId that is not an integer, such as "abc", throws here and leaves the "-1" and
			// "" defaults in place.
			int i = Integer.parseInt(MyApp.getInstance().settings.currentBook.bookId);
			Shelf localShelf = MyApp.getInstance().status
					.queryCommentRecords(MyApp.getInstance().settings.sessionId, i, 1, 1);
			activity.currentBookId = localShelf.name;
			activity.currentBookUrl = localShelf.url;
			if (activity.currentBookId.equals("1")) {
				MyApp.getInstance().settings.currentBook.commentCount = String
						.valueOf(localShelf.count);
			}
		} catch (Exception localException) {
		}
		Message localMessage = new Message();
		localMessage.what = 265;
		activity.purchaseHandler
				.sendMessage(localMessage);
	}
}
