/*
 * On click, switches the downloads screen into edit mode and turns on selection in the adapter in
 * use: the episode adapter when downloadFlag is 0, otherwise the download adapter.
 */
package com.zalratia.main.activity;

import android.view.View;

final class DownloadActionClickListener implements
		android.view.View.OnClickListener {

	private MyDownloadChildActivity activity;

	DownloadActionClickListener(MyDownloadChildActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.showCheckboxes = true;
		MyDownloadChildActivity.setEditMode(activity, true);
		if (activity.downloadFlag == 0) {
			activity.episodeAdapter.setEditMode(true);
		} else {
			activity.downloadAdapter.setSelectionMode(true);
		}
	}

}
