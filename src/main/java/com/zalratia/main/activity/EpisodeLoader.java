/*
 * Runs off the UI thread: fills the current book's episodes from AudioStoreClient when they are
 * null or empty, then posts message 264 to episodeLoadHandler whether or not the fetch worked.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.b.AudioStoreClient;
import com.zalratia.main.api.BookCatalog;

final class EpisodeLoader implements Runnable {
	
	private EpisodeListActivity activity;
	
	EpisodeLoader(EpisodeListActivity a) {
		this.activity = a;
	}

	@Override
	public final void run() {
		Looper.prepare();
		
		try {
			// A book that already has episodes skips the network call entirely.
			if (MyApp.getInstance().settings.currentBook.episodes == null || MyApp.getInstance().settings.currentBook.episodes.size() <= 0) {
				BookCatalog catalog = AudioStoreClient.fetchEpisodes(MyApp.getInstance().settings.currentBook.id, MyApp.getInstance().settings.currentBook.code, "1", String.valueOf(MyApp.getInstance().settings.currentBook.episodeCount));
				// Cover, author and episodes are replaced only when chapters are present. Any
				// exception, such as a null catalog, is swallowed and the message still goes out.
				if (catalog.chapters != null) {
					MyApp.getInstance().settings.currentBook.coverUrl = catalog.coverUrl;
					MyApp.getInstance().settings.currentBook.author = catalog.author;
					MyApp.getInstance().settings.currentBook.episodes = catalog.chapters;
				}
			}
		} catch (Exception e) {
		}

		Message msg = new Message();
		msg.what = 264;
		activity.episodeLoadHandler.sendMessage(msg);
	}
	
}
