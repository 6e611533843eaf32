/*
 * Handles cancelling the removal's progress dialog: it interrupts the callback's thread and
 * dismisses activity.progressDialog when that field is set.
 */
package com.zalratia.main.base;

import android.content.DialogInterface;

final class FavoriteCancelListener implements DialogInterface.OnCancelListener{
	private FavoriteAdapter owner;

	FavoriteCancelListener(FavoriteAdapter owner) {
		this.owner = owner;
	}
	@Override
	public final void onCancel(DialogInterface dialog) {
		Thread.currentThread().interrupt();
		if (owner.activity.progressDialog != null) {
			owner.activity.progressDialog.dismiss();
		}
	}
}
