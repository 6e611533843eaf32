/*
 * Pages through queryEwalletDetail results for settings.bookTitle, using TradeActivity's static
 * pageNo and pageSize as shared paging state. A non-empty extras means the next page is wanted; a
 * null or empty one restarts at page 1. Either way, the result code and url text land in
 * currentBookId and currentBookUrl for the handler to read.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.ChapterSection;
import com.zalratia.main.util.AppState;

import java.util.ArrayList;

/**
 * Loads the trade list into settings.extras on a worker thread. It always ends by posting 264
 * to fetchHandler.
 */
final class TradeRefreshRunnable implements Runnable {
	private TradeActivity activity;

	TradeRefreshRunnable(TradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Looper.prepare();
		this.activity.currentBookId = "-1";
		this.activity.currentBookUrl = "";
		try {
			if (MyApp.getInstance().settings.extras != null
					&& MyApp.getInstance().settings.extras.size() > 0) {
				// pageNo is advanced before the request, so the query asks for the next page;
				// extras is then replaced by that page's items, not appended to.
				TradeActivity.pageNo = TradeActivity.pageNo + 1;
				ChapterSection cs2 = MyApp.getInstance().status.queryEwalletDetail(
						MyApp.getInstance().settings.bookTitle,
						AppState.pageSize, TradeActivity.pageNo, "", "");
				this.activity.currentBookId = cs2.name;
				this.activity.currentBookUrl = cs2.url;
				// A code other than "1" or a null items array leaves extras and pageSize as they
				// were.
				if (this.activity.currentBookId.equals("1") && cs2.items != null) {
					MyApp.getInstance().settings.extras = new ArrayList<>();
					for (int i = 0; i < cs2.items.length; i++) {
						MyApp.getInstance().settings.extras
								.add(cs2.items[i]);
					}
					// pageSize grows by one for each full page, e.g. 20 items when
					// AppState.pageSize is 20; a shorter page leaves it unchanged.
					if (cs2.items.length >= AppState.pageSize) {
						TradeActivity.pageSize = TradeActivity.pageSize + 1;
					}
				}
			} else {
				TradeActivity.pageNo = 1;
				TradeActivity.pageSize = 1;

				ChapterSection cs2 = MyApp.getInstance().status.queryEwalletDetail(
						MyApp.getInstance().settings.bookTitle,
						AppState.pageSize, TradeActivity.pageNo, "", "");
				this.activity.currentBookId = cs2.name;
				this.activity.currentBookUrl = cs2.url;
				if (this.activity.currentBookId.equals("1") && cs2.items != null) {
					MyApp.getInstance().settings.extras = new ArrayList<>();
					for (int i = 0; i < cs2.items.length; i++) {
						MyApp.getInstance().settings.extras
								.add(cs2.items[i]);
					}
					// After a first page, pageSize ends at 1 for a short page or at 2 for a full
					// one, since it was reset to 1 above.
					if (cs2.items.length < AppState.pageSize) {
						TradeActivity.pageSize = 1;
					} else {
						TradeActivity.pageSize = TradeActivity.pageSize + 1;
					}
				}
			}
		} catch (Exception localException) {
		}
		Message msg = new Message();
		msg.what = 264;
		this.activity.fetchHandler.sendMessage(msg);
	}
}
