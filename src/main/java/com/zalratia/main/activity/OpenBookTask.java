/*
 * Background task that removes one book from the favorites and reports to cancelFavoriteHandler
 * with 264 on success or 0 otherwise. A signed-in user's removal goes through the server by
 * bookmark name and then drops the bookmark and book from settings; otherwise the local record
 * store deletes it and settings.books is reloaded.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.BookDetail;
import com.zalratia.main.util.RecordDao;

final class OpenBookTask implements Runnable {

	private final BookDetail book;
	private MainActivity activity;
	
	OpenBookTask(MainActivity activity, BookDetail book) {
		this.activity = activity;
		this.book = book;
	}

	@Override
	public final void run() {
		boolean isSuccess = false;
		Looper.prepare();
		try {
			if (MyApp.getInstance().settings.isUserSignedIn()) {
				String name = MyApp.getInstance().settings.findBookmarkName(this.book);
				if (MyApp.getInstance().status.deleteFavorit(MyApp.getInstance().settings.bookTitle, name).name.equals("1")) {
					isSuccess = true;
					MyApp.getInstance().settings.removeBookmark(name);
					MyApp.getInstance().settings.removeBook(this.book.bookId);
				} else {
					isSuccess = false;
				}
			} else {
				isSuccess = RecordDao.deleteById(this.book.bookId);
				if (isSuccess) {
					MyApp.getInstance().settings.books = RecordDao.loadAll();
				}
			}
		} catch (final Exception e) {
		}
		Message m = new Message();
		m.what = (isSuccess ? 264 : 0);
		this.activity.cancelFavoriteHandler.sendMessage(m);
	}
}
