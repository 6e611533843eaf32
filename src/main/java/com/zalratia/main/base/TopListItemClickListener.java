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

		// The book is kept on the adapter because the playback, download and purchase paths read
		// owner.book.
		owner.book = (BookDetail) owner.activity.items.get(this.position);

		// Logged in: a favorite plays and anything else downloads. Logged out: a local record
		// plays, a book with pages downloads, and otherwise the purchase dialog opens.
		if (MyApp.getInstance().settings.isLoggedIn()) {
			if (MyApp.getInstance().settings.hasBookmark(owner.book)) {
				TopListAdapter.startPlayback(owner);
			} else {
				TopListAdapter.startDownload(owner);
			}
		} else {
			if (RecordDao.exists(owner.book)) {
				TopListAdapter.startPlayback(owner);
			} else {
				if (owner.book.pages != null && owner.book.pages.size() > 0) {
					TopListAdapter.startDownload(owner);
				} else {
					TopListAdapter.showPurchaseDialog(owner);
				}
			}

		}
	}
}
