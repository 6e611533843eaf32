/*
 * Rebuilds settings.books on a background thread, then posts 264 to favoriteEmptyHandler, even
 * when loading throws. Signed-in users get their bookmark list from the server if none is cached,
 * and each bookmark is turned into a BookRecord. Signed-out users get the records RecordDao holds.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.Chapter;
import com.zalratia.main.api.ChapterGroup;
import com.zalratia.main.b.AudioStoreClient;
import com.zalratia.main.api.SearchEntry;
import com.zalratia.main.api.Session;
import com.zalratia.main.util.BookRecord;
import com.zalratia.main.util.RecordDao;

import java.util.ArrayList;

final class LoadFavoritesTask implements Runnable {
	
	private MainActivity activity;
	
	LoadFavoritesTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Looper.prepare();
		try {
			if (MyApp.getInstance().settings.isUserSignedIn()) {
				Thread.sleep(800);
				// Fetch the bookmark list from the server only when none is cached yet
				if (MyApp.getInstance().settings.bookmarks == null || MyApp.getInstance().settings.bookmarks.size() <= 0) {
					ChapterGroup group = MyApp.getInstance().status.getFavoritList(MyApp.getInstance().settings.bookTitle);
					// The list is replaced only when the status is "1" and there is at least one
					// item; otherwise bookmarks keeps its old value.
					if (group.name.equals("1") && group.items != null && group.items.length > 0) {
						MyApp.getInstance().settings.bookmarks = new ArrayList<SearchEntry>();
						for (int i = 0; i < group.items.length; i++) {
							MyApp.getInstance().settings.bookmarks.add(group.items[i]);
						}
					}
				}
				if (MyApp.getInstance().settings.bookmarks != null) {
					// books is replaced before the loop, so an exception inside the loop leaves a
					// partial list.
					MyApp.getInstance().settings.books = new ArrayList<BookRecord>();
					for (int i = 0; i < MyApp.getInstance().settings.bookmarks.size(); i++) {
						// This makes one request per bookmark, in order, on this thread.
						Chapter chapter = AudioStoreClient.fetchProgramByGroupId(MyApp.getInstance().settings.bookmarks.get(i).url);
						// A fetched chapter is kept only when its id equals "" and it carries a
						// book.
						if (chapter.id.equals("") && chapter.book != null) {
							BookRecord book = Session.toBookRecord(chapter.book);
							MyApp.getInstance().settings.books.add(book);
						}
					}
				}
			} else {
				MyApp.getInstance().settings.books = RecordDao.loadAll();
			}
		} catch (final Exception e) {
		}
		Message m = new Message();
		m.what = 264;
		this.activity.favoriteEmptyHandler.sendMessage(m);
	}
}
