/*
 * Negative button of the download delete dialog: closes the dialog and leaves every download and
 * file as it was.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

final class SongDeleteCancelListener implements DialogInterface.OnClickListener {
	
	private DownloadChildLongClickListener songListHolder;

    SongDeleteCancelListener(DownloadChildLongClickListener songListHolder) {
    	this.songListHolder = songListHolder;
    }
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
