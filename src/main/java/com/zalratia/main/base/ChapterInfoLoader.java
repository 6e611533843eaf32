package com.zalratia.main.base;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.api.ApiClient;
import com.zalratia.main.api.BookCatalog;

/**
 * Fetches the current item's episode list off the main thread, then always posts 264 to
 * loadingHandler, even when the fetch fails.
 */
final class ChapterInfoLoader implements Runnable {
	private BookCityAdapter controller;
    
    ChapterInfoLoader(BookCityAdapter controller) {
    	this.controller = controller;
    }
    
    @Override
    public final void run() {
		Message msg;
		
		Looper.prepare();
		
		try {
			BookCatalog list = ApiClient.fetchEpisodes(this.controller.currentItem.bookId, 
						this.controller.currentItem.bookTitle, "1", String.valueOf(this.controller.currentItem.pageIndex));
	        // A null chapter list leaves cover, author and chapters untouched.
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
