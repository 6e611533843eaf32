/*
 * Handles the load-finished message for the book city list: closes any progress dialog, picks the
 * loaded category or keyword results from shared settings according to the activity's current
 * bookType, then redraws the list, updates the refresh time and ends the pull-to-refresh
 * animation.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalratia.main.MyApp;

final class BookCityLoadHandler extends Handler {
	
	private BookCityActivity activity;
	
	BookCityLoadHandler(BookCityActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 264:
			Thread.currentThread().interrupt();
			if (this.activity.progressDialog != null) {
				this.activity.progressDialog.dismiss();
			}
			// Any other bookType leaves bookList2 as it was, so the list is redrawn with its
			// previous contents.
			if (BookCityActivity.bookType.equals("category")) {
				this.activity.bookList2 = MyApp.getInstance().settings.categoryBooks;
			} else if (BookCityActivity.bookType.equals("keywords")) {
				this.activity.bookList2 = MyApp.getInstance().settings.keywordBooks;
				// A null or empty keyword result shows a toast but still falls through to showList
				// and the refresh steps.
				if (this.activity.bookList2 == null || this.activity.bookList2.size() <= 0) {
					Toast.makeText(this.activity, "很抱歉，没有搜到相关节目。请使用设置中的“建议功能”，告诉书声您的需求吧～", Toast.LENGTH_SHORT).show();
				}
			}
			this.activity.showList();
			BookCityActivity.updateRefreshTime(this.activity);
			this.activity.pullToRefreshView.completeRefresh();
			break;
		default:
			break;
		}
	}

}
