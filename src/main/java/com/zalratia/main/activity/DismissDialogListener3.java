package com.zalratia.main.activity;

import android.content.DialogInterface;

final class DismissDialogListener3 implements DialogInterface.OnClickListener {
	private SettingsActivity dialog;

	DismissDialogListener3(SettingsActivity dialog) {
		this.dialog = dialog;
	}

	/**
	 * Only closes the dialog. The stored SettingsActivity reference is never read.
	 */
	public final void onClick(DialogInterface d, int id) {
		d.dismiss();
	}
}
