/*
 * Runs on a worker thread for BookCityAdapter. The signed-in branch uses the server and the other
 * the local database, and both remove the book by currentItem.bookUrl. Exceptions are swallowed,
 * leaving success at its last value.
 */
package com.zalratia.main.base;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.KeyValueText;
import com.zalratia.main.api.Genre;
import com.zalratia.main.util.RecordDao;

/**
 * Removes currentItem, as a remote bookmark when a user is signed in, else from RecordDao, and
 * posts 264 on success or 0 to updateHandler.
 */
final class RemoveTask implements Runnable {
	private BookCityAdapter controller;
	
	RemoveTask(BookCityAdapter controller) {
		this.controller = controller;
	}
	
	@Override
	public final void run() {
		Message msg;
		boolean success = false;
		
        Looper.prepare();
        
        try {
			if (MyApp.getInstance().settings.isUserSignedIn()) {
				// The bookmark name for currentItem is looked up before the server delete; only a
				// reply whose name is "1" removes the local bookmark and book.
				String cid = MyApp.getInstance().settings.findBookmarkName(this.controller.currentItem);
				
				KeyValueText category = MyApp.getInstance().status.deleteFavorit(MyApp.getInstance().settings.bookTitle, cid);
				if (category.name.equals("1")) {
					success = true;
					
					MyApp.getInstance().settings.removeBookmark(cid);
					MyApp.getInstance().settings.removeBook(this.controller.currentItem.bookUrl);
				} else {
					success = false;
				}
			} else {
				// When not signed in, the book is deleted by bookUrl, and settings.books is
				// reloaded only if the delete reports true.
				success = RecordDao.deleteBook(this.controller.currentItem.bookUrl);
				if (success) {
					MyApp.getInstance().settings.books = RecordDao.loadAll();
				}
			}
			
		} catch (Exception e) {
		}
        
        msg = new Message();
        msg.what = success ? 264 : 0;
		controller.updateHandler.sendMessage(msg);
	}

}
