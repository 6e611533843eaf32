package com.zalratia.main.base;

import android.view.View;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.BookDetail;
import com.zalratia.main.util.RecordDao;

/**
 * Decides what a tapped row does, from the login state and what is already stored for the book.
 */
final class BookPartItemClickListener implements View.OnClickListener {

	private final int position;
	private BookPartAdapter owner;

	BookPartItemClickListener(BookPartAdapter owner, final int position) {
		this.owner = owner;
		this.position = position;
	}

	public final void onClick(View v) {

		// Stored on the adapter because the playback, download and purchase paths read owner.book.
		owner.book = (BookDetail) owner.activity.bookList3.get(this.position);

		// Logged in: a favorite plays and anything else downloads. Logged out: a local record
		// plays, a book with pages downloads, and otherwise the purchase dialog opens.
		if (MyApp.getInstance().settings.isLoggedIn()) {
			if (MyApp.getInstance().settings.hasBookmark(owner.book)) {
				BookPartAdapter.startPlayback(owner);
			} else {
				BookPartAdapter.startDownload(owner);
			}
		} else {
			if (RecordDao.exists(owner.book)) {
				BookPartAdapter.startPlayback(owner);
			} else {
				if (owner.book.pages != null && owner.book.pages.size() > 0) {
					BookPartAdapter.startDownload(owner);
				} else {
					BookPartAdapter.showPurchaseDialog(owner);
				}
			}

		}
	}
}
