/*
 * Negative-button handler of the cancel-favorite dialog; it only dismisses the dialog and leaves
 * the favorite as it was.
 */
package com.zalratia.main.base;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener{
	private FavoriteClickListener dialog;

	DismissDialogListener(FavoriteClickListener dialog) {
		this.dialog = dialog;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
