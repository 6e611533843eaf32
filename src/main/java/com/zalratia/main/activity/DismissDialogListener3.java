package com.zalratia.main.activity;

import android.content.DialogInterface;

final class DismissDialogListener3 implements DialogInterface.OnClickListener {
	private ClearCacheClickListener dialog;

	DismissDialogListener3(ClearCacheClickListener dialog) {
		this.dialog = dialog;
	}

	/**
	 * Only closes the dialog. The stored ClearCacheClickListener reference is never read.
	 */
	public final void onClick(DialogInterface d, int id) {
		d.dismiss();
	}
}
