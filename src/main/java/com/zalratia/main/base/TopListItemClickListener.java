package com.zalratia.main.base;

import android.view.View;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.BookDetail;
import com.zalratia.main.util.RecordDao;

/**
 * Decides what a tapped row does, from the login state and what is already stored for the book.
 */
final class TopListItemClickListener implements View.OnClickListener {

	private final int position;
	private TopListAdapter owner;

	TopListItemClickListener(TopListAdapter owner, final int position) {
		this.owner = owner;
		this.position = position;
	}

	public final void onClick(View v) {

		// The book is kept on the adapter because the clear, add and load tasks read
		// owner.book.
		owner.book = (BookDetail) owner.activity.items.get(this.position);

		// Logged in: a favorite is removed and anything else is added. Logged out: a local record
		// is removed, a book with pages is added, and otherwise its episodes are loaded first.
		if (MyApp.getInstance().settings.isLoggedIn()) {
			if (MyApp.getInstance().settings.hasBookmark(owner.book)) {
				TopListAdapter.startClearTask(owner);
			} else {
				TopListAdapter.startRefreshTask(owner);
			}
		} else {
			if (RecordDao.exists(owner.book)) {
				TopListAdapter.startClearTask(owner);
			} else {
				if (owner.book.pages != null && owner.book.pages.size() > 0) {
					TopListAdapter.startRefreshTask(owner);
				} else {
					TopListAdapter.startLoadTask(owner);
				}
			}

		}
	}
}
