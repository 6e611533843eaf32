/*
 * Click listener that leaves edit mode. It clears showCheckboxes, calls setEditMode(activity,
 * false), and switches off the mode of the adapter that downloadFlag selects, which is
 * episodeAdapter for 0 and downloadAdapter otherwise.
 */
package com.zalratia.main.activity;

import android.view.View;

final class DownloadSwitchClickListener implements View.OnClickListener {
	private MyDownloadChildActivity activity;
    DownloadSwitchClickListener(MyDownloadChildActivity activity) {
    	this.activity = activity;
	}
	public void onClick(View v) {
		activity.showCheckboxes = false;
		MyDownloadChildActivity.setEditMode(activity, false);
		
		if (activity.downloadFlag == 0) {
			activity.episodeAdapter.setEditMode(false);
		} else {
			activity.downloadAdapter.setSelectionMode(false);
		}
	}
}
