/*
 * Fetches page pageIndex of currentItem's episodes on a worker thread and copies cover, author and
 * chapters onto currentItem when the reply has chapters. It always sends 264 to loadingHandler,
 * even when the fetch throws or returns no chapters, so the receiver gets the same code whether or
 * not the item changed.
 */
package com.zalratia.main.base;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.b.AudioStoreClient;
import com.zalratia.main.api.BookCatalog;

final class LoadTask implements Runnable {
	private BookCityAdapter controller;
    
    LoadTask(BookCityAdapter controller) {
    	this.controller = controller;
    }
    
    @Override
    public final void run() {
		Message msg;
		
		Looper.prepare();
		
		try {
			BookCatalog list = AudioStoreClient.fetchEpisodes(this.controller.currentItem.bookId, 
						this.controller.currentItem.bookTitle, "1", String.valueOf(this.controller.currentItem.pageIndex));
	        if (list.chapters != null) {
	        	this.controller.currentItem.coverUrl = list.coverUrl;
	        	this.controller.currentItem.author = list.author;
	        	this.controller.currentItem.chapters = list.chapters;
	        }
		} catch (Exception e) {
		}
		
		msg = new Message();
		msg.what = 264;
		controller.loadingHandler.sendMessage(msg);
	}
    
}
