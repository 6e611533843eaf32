/*
 * Runs on the thread started by FavoriteAdapter.startLoading. position indexes
 * settings.bookRecords, so that list must not change between the click and this run; an
 * out-of-range position throws, is swallowed, and reports 0.
 */
package com.zalratia.main.base;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.Session;
import com.zalratia.main.util.BookRecord;
import com.zalratia.main.util.RecordDao;

/**
 * Removes the favorite at position off the UI thread. It sends owner.resultHandler what 264 when the
 * result is true and 0 otherwise.
 */
final class FavoriteTask implements Runnable {
	private final int position;
	private FavoriteAdapter owner;

	FavoriteTask(FavoriteAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public final void run() {
		Looper.prepare();
		boolean result = false;
		try {
			if (MyApp.getInstance().settings.isLoggedIn()) {
				// When logged in, the record at position is converted to find its bookmark name,
				// and the server delete counts only when the reply's name is "1".
				String uuid = MyApp.getInstance().settings.findBookmarkName(Session.fromBookRecord((BookRecord) MyApp.getInstance().settings.bookRecords.get(position)));
				if(MyApp.getInstance().status.deleteFavorit(MyApp.getInstance().settings.bookTitle, uuid).name.equals("1")){
					result = true;
					MyApp.getInstance().settings.removeBookmark(uuid);
					MyApp.getInstance().settings.removeBook(((BookRecord) MyApp.getInstance().settings.bookRecords.get(position)).id);
					result = true;
				}
			} else {
				// When logged out, the local row is deleted by id, and bookRecords is reloaded
				// from the database only when that delete returns true.
				result = RecordDao.deleteById(((BookRecord) MyApp.getInstance().settings.bookRecords.get(position)).id);
				if(result){
					MyApp.getInstance().settings.bookRecords = RecordDao.loadAll();
				}
			}
		} catch (Exception e) {
		}
		Message message = new Message();
		message.what = result ? 264 : 0;
		owner.resultHandler.sendMessage(message);
	}
}
