/*
 * Removes the current book from the favorites on a worker thread and sends what 264 to
 * favoriteHandler on success or 0 otherwise. Signed-in users go through deleteFavorit with the
 * bookmark name found for the book, and only a reply name of "1" removes the bookmark and the book
 * from settings. Otherwise the local record is deleted by bookId, and localBooks is reloaded when
 * that succeeds.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.RecordDao;

final class BookDetailSyncTask implements Runnable {

	private BookDetailActivity activity;

	BookDetailSyncTask(BookDetailActivity paramBookDetailActivity) {
		activity = paramBookDetailActivity;
	}

	@Override
	public final void run() {
		Looper.prepare();
		boolean bool = false;
		try {
			if (MyApp.getInstance().settings.isUserSignedIn()) {
				String str = MyApp.getInstance().settings.findBookmarkName(MyApp.getInstance().settings.currentBook);
				if (MyApp.getInstance().status
						.deleteFavorit(MyApp.getInstance().settings.bookTitle, str).name.equals("1")) {
					bool = true;
					MyApp.getInstance().settings.removeBookmark(str);
					MyApp.getInstance().settings
						.removeBook(MyApp.getInstance().settings.currentBook.bookId);
				} else {
					bool = false;
				}
			} else {
				bool = RecordDao.deleteById(MyApp.getInstance().settings.currentBook.bookId);
				if (bool == true) {
					MyApp.getInstance().settings.localBooks = RecordDao.loadAll();
				}
			}
		} catch (Exception localException) {
		}
		// An exception leaves bool false, so the handler receives 0.
		Message localMessage = new Message();
		if (bool != false) {
			localMessage.what = 264;
		} else {
			localMessage.what = 0;
		}
		activity.favoriteHandler
				.sendMessage(localMessage);
	}
}
