/*
 * Worker-thread loader that fills one cached list in settings for TopListActivity.topName, then
 * reports to the screen. Each list is fetched only while it is null or empty; filled lists are
 * reused. An unknown or null name, or a failed fetch, leaves settings as they were, and the 264
 * message to refreshHandler is still sent.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.Chapter;
import com.zalratia.main.b.AudioStoreClient;

/**
 * Fills the settings list for TopListActivity.topName like TopListLoader, when the list is
 * reloaded from the list screen.
 */
final class TopListLoaderAlt implements Runnable {
	
	private TopListActivity activity;

	TopListLoaderAlt(TopListActivity topListActivity) {
		this.activity = topListActivity;
	}
	
	@Override
	public final void run() {
		// Prepares a Looper for this worker thread before any list code runs.
		Looper.prepare();
		try {
			// toprecoms→recommendBooks, toptops→topBooks, topnews→newBooks, topsoles→soleBooks,
			// topfrees→freeBooks; a null topName throws into the catch.
			if (TopListActivity.topName.equals("toprecoms")) {
				if ((MyApp.getInstance().settings.recommendBooks == null) || (MyApp.getInstance().settings.recommendBooks.size() <= 0)) {
					Chapter item = AudioStoreClient.fetchRecommended();
					// A null result throws when pages is read, so the old value stays.
					MyApp.getInstance().settings.recommendBooks = item.pages;
				}
			} else if (TopListActivity.topName.equals("toptops")) {
				if ((MyApp.getInstance().settings.topBooks == null) || (MyApp.getInstance().settings.topBooks.size() <= 0)) {
					Chapter item = AudioStoreClient.fetchTopPrograms();
					MyApp.getInstance().settings.topBooks = item.pages;
				}
			} else if (TopListActivity.topName.equals("topnews")) {
				if ((MyApp.getInstance().settings.newBooks == null) || (MyApp.getInstance().settings.newBooks.size() <= 0)) {
					Chapter item = AudioStoreClient.fetchLatestPrograms();
					MyApp.getInstance().settings.newBooks = item.pages;
				}
			} else if (TopListActivity.topName.equals("topsoles")) {
				if ((MyApp.getInstance().settings.soleBooks == null) || (MyApp.getInstance().settings.soleBooks.size() <= 0)) {
					Chapter item = AudioStoreClient.fetchExclusivePrograms();
					MyApp.getInstance().settings.soleBooks = item.pages;
				}
			} else if (TopListActivity.topName.equals("topfrees")) {
				if ((MyApp.getInstance().settings.freeBooks == null) || (MyApp.getInstance().settings.freeBooks.size() <= 0)) {
					Chapter item = AudioStoreClient.fetchFreePrograms();
					MyApp.getInstance().settings.freeBooks = item.pages;
				}
			}
		} catch (Exception e) {
		}

		// Sent after the catch, so a failed load still notifies the handler.
		Message message = new Message();
		message.what = 264;
		activity.refreshHandler.sendMessage(message);
	}
}
