package com.zalratia.main.activity;

import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.KeyValueText;
import com.zalratia.main.api.Genre;
import com.zalratia.main.util.RecordDao;

/**
 * Removes the selected book from the favorites: on the user centre when signed in, else from the
 * local shelf. Reports 264 on success and 0 on failure to the cancel-favorite handler.
 */
final class DeleteFavoriteTask implements Runnable {

	private MainActivity activity;

	DeleteFavoriteTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		boolean ok = false;
		try {
			if (MyApp.getInstance().settings.isLoggedIn()) {
				String key = MyApp.getInstance().settings.findBookmarkName(activity.selectedBook);
				KeyValueText result = MyApp.getInstance().status.deleteFavorit(MyApp.getInstance().settings.bookTitle, key);
				ok = "1".equals(result.name);
				if (ok) {
					MyApp.getInstance().settings.removeBookmark(key);
				}
			} else {
				ok = RecordDao.deleteById(activity.selectedBook.pgid);
			}
		} catch (Exception e) {
			ok = false;
		}
		Message m = new Message();
		m.what = ok ? 264 : 0;
		activity.cancelFavoriteHandler.sendMessage(m);
	}
}
