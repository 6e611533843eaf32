/*
 * Fetches the book's episode list for its programId, groupId and pageNo and copies cover, author
 * and pages onto owner.book, then hands off to loadHandler.
 */
package com.zalratia.main.base;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.b.AudioStoreClient;
import com.zalratia.main.api.BookCatalog;

final class BookPartLoadTask implements Runnable {

	private BookPartAdapter owner;

	BookPartLoadTask(BookPartAdapter obj) {
		super();
		owner = obj;
	}

	@Override
	public final void run() {

		Looper.prepare();

		try {

			BookCatalog bookCatalog = AudioStoreClient.fetchEpisodes(
					owner.book.programId, owner.book.groupId, "1",
					"" + owner.book.pageNo);
			// A null chapters list, or an exception thrown by the fetch, leaves the book's fields
			// as they were.
			if (bookCatalog.chapters != null) {
				owner.book.coverUrl = bookCatalog.coverUrl;
				owner.book.author = bookCatalog.author;
				owner.book.pages = bookCatalog.chapters;
			}

		} catch (Exception e) {

		}

		// 264 is sent whatever happened above, so the next step always follows.
		Message msg = new Message();
		msg.what = 264;
		owner.loadHandler.sendMessage(msg);

	}
}
