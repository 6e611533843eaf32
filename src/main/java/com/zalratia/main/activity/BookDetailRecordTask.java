/*
 * Adds the current book to the favorites on a worker thread and reports the outcome to
 * commentHandler as what 264 on success or 0 otherwise. A user who is not signed in gets a local
 * record for the book plus one record per episode, after which localBooks is reloaded. A signed-in
 * user goes through addFavorit, and only a reply code of "1" adds the bookmark and the book to
 * settings. After a success it also calls getFavoriteCount with the book's sourceId and sharedId
 * and the device id.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.b.AudioStoreClient;
import com.zalratia.main.api.BookDetail;
import com.zalratia.main.api.Genre;
import com.zalratia.main.api.PageItem;
import com.zalratia.main.api.Session;
import com.zalratia.main.util.StorageUtils;
import com.zalratia.main.util.DeviceInfo;
import com.zalratia.main.util.RecordDao;

final class BookDetailRecordTask implements Runnable {

	private BookDetailActivity activity;

	BookDetailRecordTask(BookDetailActivity paramBookDetailActivity) {
		activity = paramBookDetailActivity;
	}

	@Override
	public final void run() {
		Looper.prepare();
		boolean bool = false;
		try {
			DeviceInfo localDeviceInfo = new DeviceInfo(this.activity.appContext);
			if (!MyApp.getInstance().settings.isUserSignedIn()) {
				bool = RecordDao.addBook(Session
						.toBookRecord(MyApp.getInstance().settings.currentBook));
				if (bool) {
					// Episode rows are written only after the book row was added, and a null
					// episode list writes the book alone. Each episode's int state is stored as
					// its string form.
					if (MyApp.getInstance().settings.currentBook.episodes != null) {
						for (int i = 0; i < MyApp.getInstance().settings.currentBook.episodes
								.size(); i++) {
							BookDetail localBookDetail = MyApp.getInstance().settings.currentBook;
							RecordDao.addBookFull(
									((PageItem) localBookDetail.episodes.get(i)).id,
									((PageItem) localBookDetail.episodes.get(i)).title,
									localBookDetail.bookId,
									((PageItem) localBookDetail.episodes.get(i)).url,
									((PageItem) localBookDetail.episodes.get(i)).length,
									((PageItem) localBookDetail.episodes.get(i)).size,
									((PageItem) localBookDetail.episodes.get(i)).index,
									String.valueOf(((PageItem) localBookDetail.episodes.get(i)).state));
						}
					}
					MyApp.getInstance().settings.localBooks = RecordDao.loadAll();
				}
			} else {
				// The UMENG_CHANNEL metadata string is passed to addFavorit together with the
				// device IP address.
				String str = StorageUtils.getMetaDataString(this.activity.appContext,
						"UMENG_CHANNEL");
				Genre localGenre = MyApp.getInstance().status
						.addFavorit(
								MyApp.getInstance().settings.bookTitle, "",
								MyApp.getInstance().settings.currentBook.bookId,
								MyApp.getInstance().settings.currentBook.title,
								"", "", localDeviceInfo.getIpAddress(), str);
				if (localGenre.code.equals("1")) {
					bool = true;
					MyApp.getInstance().settings.addBookmark(
							localGenre.category,
							MyApp.getInstance().settings.currentBook);
					MyApp.getInstance().settings
							.addBook(MyApp.getInstance().settings.currentBook);
				} else {
					bool = false;
				}
			}
			// If getFavoriteCount throws, bool is already true, so the handler still receives 264.
			if (bool == true) {
				AudioStoreClient.getFavoriteCount(
						MyApp.getInstance().settings.currentBook.sourceId,
						MyApp.getInstance().settings.currentBook.sharedId,
						localDeviceInfo.getDeviceId());
			}
		} catch (Exception localException) {

		}
		Message localMessage = new Message();
		// An exception thrown before bool is set leaves it false, which produces 0.
		if (bool != false) {
			localMessage.what = 264;
			this.activity.commentHandler
					.sendMessage(localMessage);
		} else {
			localMessage.what = 0;
			this.activity.commentHandler
					.sendMessage(localMessage);
		}
	}
}
