/*
 * Dialog confirm handler that takes the favorite at the stored position in settings.books,
 * converts that record to a BookDetail, and opens it from the owning long-click listener's
 * activity.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.BookDetail;
import com.zalratia.main.api.Session;

final class ConfirmCancelFavoriteListener implements
		DialogInterface.OnClickListener {
	
	private FavoriteItemLongClickListener owner;
	private final int position;

	ConfirmCancelFavoriteListener(FavoriteItemLongClickListener owner, int index) {
		this.owner = owner;
		this.position = index;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		BookDetail book = Session.fromBookRecord(MyApp.getInstance().settings.books.get(position));
		MainActivity.openBook(this.owner.activity, book);
	}
}
