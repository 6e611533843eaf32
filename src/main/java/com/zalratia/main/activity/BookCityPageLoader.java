/*
 * Loads one page of program listings for BookCityActivity on a background thread. The static
 * bookType picks between a category listing and a keyword search, and results go into the matching
 * list in the app settings. Paging state is the activity's static currentPage and pageCount, which
 * this runnable reads and then overwrites with the server's reply. An empty list restarts at page
 * 1, while a filled one asks for the next page only while pages remain. Message 264 goes to
 * handler2 after the try, whether or not the fetch succeeded.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.b.AudioStoreClient;
import com.zalratia.main.api.Chapter;
import com.zalratia.main.api.NamedToken;
import com.zalratia.main.util.AppState;

final class BookCityPageLoader implements Runnable {

	private BookCityActivity activity;

	BookCityPageLoader(BookCityActivity paramBookCityActivity) {
		activity = paramBookCityActivity;
	}

	@Override
	public final void run() {
		Looper.prepare();
		try {
			Chapter localChapter;
			if (BookCityActivity.bookType.equals("category")) {
				// The category is looked up by settings.categoryIndex. An index outside the list
				// throws, and the catch skips straight to the message.
				NamedToken localNamedToken = (NamedToken) MyApp.getInstance().settings.categories
						.get(MyApp.getInstance().settings.categoryIndex);
				if ((MyApp.getInstance().settings.categoryItems == null)
						|| (MyApp.getInstance().settings.categoryItems
								.size() <= 0)) {
					// The counters are reset to page 1 of 1 before the first fetch. If the request
					// throws, these values stay.
					BookCityActivity.currentPage = 1;
					BookCityActivity.pageCount = 1;
					localChapter = AudioStoreClient.fetchProgramList(localNamedToken.getName(),
							String.valueOf(BookCityActivity.currentPage),
							String.valueOf(AppState.pageSize));
					MyApp.getInstance().settings.categoryItems = localChapter.items;
					BookCityActivity.pageCount = Integer
							.parseInt(localChapter.pageCount);
					BookCityActivity.currentPage = Integer
							.parseInt(localChapter.currentPage);
				} else if (BookCityActivity.currentPage < BookCityActivity.pageCount) {
					localChapter = AudioStoreClient.fetchProgramList(localNamedToken.getName(),
							String.valueOf(1 + BookCityActivity.currentPage),
							String.valueOf(AppState.pageSize));
					// Items are appended only when non-null. The server's page numbers below
					// overwrite the local counters either way.
					if (localChapter.items != null) {
						BookCityActivity.currentPage = 1 + BookCityActivity.currentPage;
						MyApp.getInstance().settings.categoryItems
								.addAll(localChapter.items);
					}
					BookCityActivity.pageCount = Integer
							.parseInt(localChapter.pageCount);
					BookCityActivity.currentPage = Integer
							.parseInt(localChapter.currentPage);
				}
			} else if (BookCityActivity.bookType.equals("keywords")) {
				if ((MyApp.getInstance().settings.keywordItems == null)
						|| (MyApp.getInstance().settings.keywordItems.size() <= 0)) {
					BookCityActivity.currentPage = 1;
					BookCityActivity.pageCount = 1;
					localChapter = AudioStoreClient.searchPrograms(BookCityActivity.keyword,
							String.valueOf(BookCityActivity.currentPage),
							String.valueOf(AppState.pageSize),
							BookCityActivity.searchType);
					MyApp.getInstance().settings.keywordItems = localChapter.items;
					BookCityActivity.pageCount = Integer
							.parseInt(localChapter.pageCount);
					BookCityActivity.currentPage = Integer
							.parseInt(localChapter.currentPage);
				} else if (BookCityActivity.currentPage < BookCityActivity.pageCount) {
					localChapter = AudioStoreClient.searchPrograms(BookCityActivity.keyword,
							String.valueOf(1 + BookCityActivity.currentPage),
							String.valueOf(AppState.pageSize),
							BookCityActivity.searchType);
					if (localChapter.items != null) {
						BookCityActivity.currentPage = 1 + BookCityActivity.currentPage;
						MyApp.getInstance().settings.keywordItems
								.addAll(localChapter.items);
					}
					BookCityActivity.pageCount = Integer
							.parseInt(localChapter.pageCount);
					BookCityActivity.currentPage = Integer
							.parseInt(localChapter.currentPage);
				}
			}
		} catch (Exception localException) {
		}
		Message localMessage = new Message();
		localMessage.what = 264;
		this.activity.handler2.sendMessage(localMessage);
	}
}
