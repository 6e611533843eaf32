/*
 * Dialog button handler for the download grid's long-click dialog that just dismisses the dialog
 * and changes nothing else.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

final class DismissDialogListener2 implements DialogInterface.OnClickListener {

	private DownloadGridItemLongClickListener owner;

	DismissDialogListener2(DownloadGridItemLongClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
