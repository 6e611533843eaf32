package com.zalratia.main.activity;

import android.content.DialogInterface;

final class CancelFavoriteDismissListener implements
		DialogInterface.OnClickListener {
	
	private BookmarkItemLongClickListener owner;
	
	CancelFavoriteDismissListener(BookmarkItemLongClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
