/*
 * Adds owner.book to the collection off the UI thread. When logged out it goes into RecordDao
 * together with each page; when logged in it is sent to the server as a favorite and bookmarked
 * locally.
 */
package com.zalratia.main.base;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.b.AudioStoreClient;
import com.zalratia.main.api.Genre;
import com.zalratia.main.api.Session;
import com.zalratia.main.util.StorageUtils;
import com.zalratia.main.util.DeviceInfo;
import com.zalratia.main.util.RecordDao;

final class BookPartRefreshTask implements Runnable {

	private BookPartAdapter owner;

	BookPartRefreshTask(BookPartAdapter obj) {
		super();
		owner = obj;
	}

	@Override
	public final void run() {

		Looper.prepare();

		boolean isSuccess = false;

		try {
			DeviceInfo deviceInfo = new DeviceInfo(owner.context);

			if (!MyApp.getInstance().settings.isLoggedIn()) {

				// The book row is written first, and its pages only if that succeeds. Each page is
				// keyed by its own bookId and chapterId with owner.book.bookId as the parent, and
				// settings.records is reloaded afterwards.
				isSuccess = RecordDao.addBook(Session.toBookRecord(owner.book));

				if (isSuccess) {
					if (owner.book.pages != null) {
						for (int i = 0; i < owner.book.pages.size(); i++) {
							RecordDao.addBookFull(owner.book.pages.get(i).bookId,
									owner.book.pages.get(i).chapterId,
									owner.book.bookId,
									owner.book.pages.get(i).pageUrl,
									owner.book.pages.get(i).title,
									owner.book.pages.get(i).index,
									owner.book.pages.get(i).count,
									owner.book.pages.get(i).path);
						}
					}
					MyApp.getInstance().settings.records = RecordDao
							.loadAll();
				}

			} else {

				String channel = StorageUtils.getMetaDataString(owner.context,
						"UMENG_CHANNEL");

				Genre execResult = MyApp.getInstance().status.addFavorit(MyApp.getInstance().settings.bookTitle,
						"", owner.book.bookId, owner.book.bookTitle, "", "",
								deviceInfo.getIpAddress(), channel);

				// Only a reply code of "1" counts; any other code leaves isSuccess false and
				// changes nothing locally.
				if (execResult.code.equals("1")) {
					isSuccess = true;
					MyApp.getInstance().settings.addBookmark(execResult.category,
							owner.book);
					MyApp.getInstance().settings.addBook(owner.book);
				}

			}

			// getFavoriteCount runs only after a successful add; if it throws, the exception is
			// swallowed and 264 is still sent.
			if (isSuccess) {
				AudioStoreClient.getFavoriteCount(owner.book.programId, owner.book.groupId, deviceInfo.getDeviceId());
			}
		} catch (Exception e) {
		}

		Message msg = new Message();
		// 264 reports success, 0 failure
		msg.what = isSuccess ? 264 : 0;
		owner.refreshHandler.sendMessage(msg);

	}
}
