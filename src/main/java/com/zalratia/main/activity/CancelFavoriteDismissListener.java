/*
 * Dialog button handler whose click only dismisses the dialog, leaving the favorites list and
 * settings untouched.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

final class CancelFavoriteDismissListener implements
		DialogInterface.OnClickListener {
	
	private FavoriteItemLongClickListener owner;
	
	CancelFavoriteDismissListener(FavoriteItemLongClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
