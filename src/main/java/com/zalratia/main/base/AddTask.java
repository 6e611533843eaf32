/*
 * Runs on a worker thread for BookCityAdapter and picks local or server storage by the sign-in
 * state. refreshHandler then acts on the outcome on its own thread. Any exception in the try block
 * is swallowed and the flag keeps its last value, so a failure before it is set yields 0 and one
 * after it is set still yields 264.
 */
package com.zalratia.main.base;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.b.AudioStoreClient;
import com.zalratia.main.api.Genre;
import com.zalratia.main.api.PageItem;
import com.zalratia.main.api.Session;
import com.zalratia.main.util.StorageUtils;
import com.zalratia.main.util.DeviceInfo;
import com.zalratia.main.util.RecordDao;

/**
 * Saves currentItem, to RecordDao when no user is signed in, else as a remote bookmark, and posts
 * 264 or 0 to refreshHandler.
 */
final class AddTask implements Runnable {
	private BookCityAdapter controller;
	
	AddTask(BookCityAdapter controller) {
		this.controller = controller;
	}

	@Override
	public final void run() {
		Message msg;
		boolean success = false;
		
        // Gives this worker thread a Looper, which Android requires before a Handler can be
        // created on it.
        Looper.prepare();
        
        try {
			DeviceInfo device = new DeviceInfo(this.controller.context);
			
			if (!MyApp.getInstance().settings.isUserSignedIn()) {
				// With no user signed in, success comes from RecordDao.exists, and the chapters
				// and the reloaded book list are written only when it is true.
				success = RecordDao.exists(this.controller.currentItem);
				if (success) {
					if (this.controller.currentItem.chapters != null) {
						for (int i = 0; i < this.controller.currentItem.chapters.size(); i++) {
							RecordDao.addBookFull(((PageItem) controller.currentItem.chapters.get(i)).bookId,
									((PageItem) this.controller.currentItem.chapters.get(i)).chapterId,
									this.controller.currentItem.bookUrl, ((PageItem) controller.currentItem.chapters.get(i)).pageUrl,
									((PageItem) this.controller.currentItem.chapters.get(i)).title,
									((PageItem) this.controller.currentItem.chapters.get(i)).number,
									((PageItem) this.controller.currentItem.chapters.get(i)).count,
									((PageItem) this.controller.currentItem.chapters.get(i)).path);
						}
					}
					
					// Reloads settings.books from the database so the in-memory list matches what
					// was just written.
					MyApp.getInstance().settings.books = RecordDao.loadAll();
				}
			} else {
				String flag = StorageUtils.getMetaDataString(this.controller.context, "UMENG_CHANNEL");
				Genre category = MyApp.getInstance().status.addFavorit(MyApp.getInstance().settings.bookTitle, "",
						this.controller.currentItem.bookUrl, this.controller.currentItem.title, "", "", device.getIpAddress(), flag);
				
				// The server reply counts as success only when code is the string "1"; its
				// category is the key the bookmark is stored under.
				if (category.code.equals("1")) {
					success = true;
					
					MyApp.getInstance().settings.addBookmark(category.category, this.controller.currentItem);
					MyApp.getInstance().settings.addBook(this.controller.currentItem);
				} else {
					success = false;
				}
			}
			
			if (success) {
				AudioStoreClient.getFavoriteCount(this.controller.currentItem.bookId, this.controller.currentItem.bookTitle, device.getDeviceId());
			}
		} catch (Exception ex) {
		}
        
        msg = new Message();
        msg.what = success ? 264 : 0;
		controller.refreshHandler.sendMessage(msg);
	}

}
