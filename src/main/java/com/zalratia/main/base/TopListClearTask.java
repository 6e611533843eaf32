/*
 * Removes owner.book from the shelf on a worker thread and posts the outcome to
 * owner.clearHandler. A signed-in user's favorite is deleted on the server and then locally; a
 * guest's record row is deleted locally and the cached records are reloaded.
 */
package com.zalratia.main.base;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.KeyValueText;
import com.zalratia.main.api.Genre;
import com.zalratia.main.util.RecordDao;

final class TopListClearTask implements Runnable {

	private TopListAdapter owner;

	TopListClearTask(TopListAdapter obj) {
		super();
		owner = obj;
	}

	@Override
	public final void run() {

		// Throws if this thread already has a looper, so each run needs a fresh thread.
		Looper.prepare();
		boolean isSuccess = false;
		try {

			if (MyApp.getInstance().settings.isLoggedIn()) {

				String favoriteId = MyApp.getInstance().settings.findBookmarkName(owner.book);
				KeyValueText execResult = MyApp.getInstance().status.deleteFavorit(MyApp.getInstance().settings.bookTitle,
						favoriteId);

				// Only a result name of "1" counts as success; a null name or any other exception
				// falls to the catch and sends 0.
				if (execResult.name.equals("1")) {
					isSuccess = true;
					MyApp.getInstance().settings.removeBookmark(favoriteId);
					MyApp.getInstance().settings.removeBook(owner.book.bookId);
				}

			} else {
				isSuccess = RecordDao.deleteById(owner.book.bookId);
				if (isSuccess) {
					MyApp.getInstance().settings.records = RecordDao.loadAll();
				}
			}

		} catch (Exception e) {

		}

		Message msg = new Message();
		// 264 reports success, 0 failure
		msg.what = isSuccess ? 264 : 0;
		owner.clearHandler.sendMessage(msg);

	}
}
