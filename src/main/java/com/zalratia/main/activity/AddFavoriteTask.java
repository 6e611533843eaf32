package com.zalratia.main.activity;

import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.Genre;
import com.zalratia.main.api.Session;
import com.zalratia.main.util.DeviceInfo;
import com.zalratia.main.util.RecordDao;

/**
 * Adds the selected book to the favorites: on the user centre when signed in, else to the local
 * shelf. The favorites list is then reloaded through the favorite-list handler.
 */
final class AddFavoriteTask implements Runnable {

	private MainActivity activity;

	AddFavoriteTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			if (MyApp.getInstance().settings.isLoggedIn()) {
				Genre result = MyApp.getInstance().status.addFavorit(MyApp.getInstance().settings.bookTitle, "",
						activity.selectedBook.pgid, activity.selectedBook.title, "", "",
						new DeviceInfo(activity).getIpAddress(), "");
				if ("1".equals(result.code)) {
					MyApp.getInstance().settings.addBookmark(result.category, activity.selectedBook);
				}
			} else {
				RecordDao.addBook(Session.toBookRecord(activity.selectedBook));
			}
		} catch (Exception e) {
		}
		Message m = new Message();
		m.what = 264;
		activity.favoriteListHandler.sendMessage(m);
	}
}
