/*
 * Worker task that loads one page of comments for the current book into the shared settings and
 * then always messages CommentActivity.handler4 with code 272. An empty or missing list restarts
 * at page 1. Otherwise it fetches the next page while currentPage is below pageCount. The static
 * page counters on CommentActivity carry state between runs.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.Shelf;
import com.zalratia.main.util.AppState;

import java.util.ArrayList;

final class CommentLoadTask2 implements Runnable {
	private CommentActivity activity;

	CommentLoadTask2(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Looper.prepare throws if the thread already has a Looper, so each run needs a fresh
		// thread.
		Looper.prepare();

		// Resetting to "-1" first means that a throw, or a run with no page left to fetch, leaves
		// a value other than "1" for the handler to read.
		this.activity.currentBookId = "-1";
		this.activity.currentBookUrl = "";

		int bookId;

		try {
			// A non-numeric pgid throws NumberFormatException, which the empty catch swallows; the
			// 272 message is still sent.
			bookId = Integer.parseInt(MyApp.getInstance().settings.currentBook.pgid);

			if ((MyApp.getInstance().settings.comments == null) || (MyApp.getInstance().settings.comments.size() <= 0)) {
				CommentActivity.currentPage = 1;
				CommentActivity.pageCount = 1;

				Shelf shelf = MyApp.getInstance().status.queryCommentRecords(MyApp.getInstance().settings.bookUrl, bookId, AppState.pageSize, CommentActivity.currentPage);
				this.activity.currentBookId = shelf.name;
				this.activity.currentBookUrl = shelf.url;

				if (this.activity.currentBookId.equals("1")) {
					if (shelf.items != null) {
						// A new list replaces the old one, so it holds only this page's items; if
						// items is null the old list is kept.
						MyApp.getInstance().settings.comments = new ArrayList();

						for (int i = 0; i < shelf.items.length; i++) {
							MyApp.getInstance().settings.comments.add(shelf.items[i]);
						}
					}

					// Ceiling division: with a pageSize of 20, a count of 45 gives 2 remainder 5,
					// so 3 pages, and a count of 40 gives 2.
					if (shelf.count % AppState.pageSize == 0) {
						CommentActivity.pageCount = shelf.count / AppState.pageSize;
					} else {
						CommentActivity.pageCount = shelf.count / AppState.pageSize + 1;
					}

					// The page number is taken from the response's height, so it overrides the
					// value set before the query.
					CommentActivity.currentPage = shelf.height;
					MyApp.getInstance().settings.currentBook.commentCount = shelf.count + "";
				}
			} else if (CommentActivity.currentPage < CommentActivity.pageCount) {
				// load the next page
				CommentActivity.currentPage = CommentActivity.currentPage + 1;

				// Same query as the first-page branch, now for the incremented page; when
				// currentPage already equals pageCount, neither branch runs.
				Shelf shelf = MyApp.getInstance().status.queryCommentRecords(MyApp.getInstance().settings.bookUrl, bookId, AppState.pageSize, CommentActivity.currentPage);
				this.activity.currentBookId = shelf.name;
				this.activity.currentBookUrl = shelf.url;

				if (this.activity.currentBookId.equals("1")) {
					if (shelf.items != null) {
						MyApp.getInstance().settings.comments = new ArrayList();

						for (int i = 0; i < shelf.items.length; i++) {
							MyApp.getInstance().settings.comments.add(shelf.items[i]);
						}
					}

					if (shelf.count % AppState.pageSize == 0) {
						CommentActivity.pageCount = shelf.count / AppState.pageSize;
					} else {
						CommentActivity.pageCount = shelf.count / AppState.pageSize + 1;
					}

					CommentActivity.currentPage = shelf.height;
					MyApp.getInstance().settings.currentBook.commentCount = shelf.count + "";
				}
			}
		} catch (Exception localException) {
		}

		// Sent whether the query worked or not; the handler reads currentBookId to tell the cases
		// apart.
		Message msg = new Message();
		msg.what = 272;

		this.activity.handler4.sendMessage(msg);
	}
}
