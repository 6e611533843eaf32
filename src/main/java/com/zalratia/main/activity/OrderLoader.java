/*
 * Runs off the UI thread to load orders: the first page into fresh lists when nothing is held,
 * otherwise the next page appended. The outcome goes into currentBookId and currentBookUrl, and
 * paging into MyPurchaseActivity's static counters. Message 264 is then posted either way.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.BookCollection;
import com.zalratia.main.api.PurchaseRecord;
import com.zalratia.main.util.AppState;

import java.util.ArrayList;

final class OrderLoader implements Runnable {
	
	private MyPurchaseActivity activity;
	
	OrderLoader(MyPurchaseActivity a) {
		this.activity = a;
	}

	@Override
	public final void run() {
		Looper.prepare();
		
		// Fetch the next page of the order list, or the first page when nothing is loaded yet
		activity.currentBookId = "-1";
		// With these preset, a thrown query leaves "-1", so the status never reads as "1" after a
		// failure.
		activity.currentBookUrl = "";
		try {
			if (MyApp.getInstance().settings.recentItems != null && MyApp.getInstance().settings.recentItems.size() > 0) {
				// The page advances before the request, e.g. from 1 to 2 for the second page.
				MyPurchaseActivity.currentPage++;
				BookCollection bCol = MyApp.getInstance().status.queryOrders(MyApp.getInstance().settings.bookTitle, "", "", "", "", AppState.pageSize, MyPurchaseActivity.currentPage);
				activity.currentBookId = bCol.name;
				activity.currentBookUrl = bCol.url;
				if (activity.currentBookId.equals("1")) {
					if (bCol.items != null) {
						for (int i = 0; i < bCol.items.length; i++) {
							// Only items dated "30" are kept, and each adds a PurchaseRecord with
							// its id to searchResults, keeping both lists in step.
							if (bCol.items[i].date.equals("30")) {
								MyApp.getInstance().settings.recentItems.add(bCol.items[i]);
								PurchaseRecord record = new PurchaseRecord();
								record.orderNo = bCol.items[i].id;
								MyApp.getInstance().settings.searchResults.add(record);
							}
						}
					}
					// A full page raises totalPages so another can be requested; a short page
					// leaves it.
					if (bCol.items != null && bCol.items.length >= AppState.pageSize) {
						MyPurchaseActivity.totalPages++;
					}
				}
			} else {
				MyPurchaseActivity.currentPage = 1;
				MyPurchaseActivity.totalPages = 1;
				BookCollection bCol = MyApp.getInstance().status.queryOrders(MyApp.getInstance().settings.bookTitle, "", "", "", "", AppState.pageSize, MyPurchaseActivity.currentPage);
				activity.currentBookId = bCol.name;
				activity.currentBookUrl = bCol.url;
				// Both lists are replaced only on success.
				if (activity.currentBookId.equals("1") && bCol.items != null) {
					MyApp.getInstance().settings.recentItems = new ArrayList<>();
					MyApp.getInstance().settings.searchResults = new ArrayList<>();
					for (int i = 0; i < bCol.items.length; i++) {
						if (bCol.items[i].date.equals("30")) {
							MyApp.getInstance().settings.recentItems.add(bCol.items[i]);
							PurchaseRecord record = new PurchaseRecord();
							record.orderNo = bCol.items[i].id;
							MyApp.getInstance().settings.searchResults.add(record);
						}
					}
				
					// With a pageSize of 20, 7 items leave totalPages at 1 and 20 items make it 2.
					if (bCol.items.length < AppState.pageSize) {
						MyPurchaseActivity.totalPages = 1;
					} else {
						MyPurchaseActivity.totalPages++;
					}
				}
			}
		} catch (Exception e) {
		}
			
		Message msg = new Message();
		msg.what = 264;
		activity.updateHandler.sendMessage(msg);
	}
}
