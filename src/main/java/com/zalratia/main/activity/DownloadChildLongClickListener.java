/*
 * Long-press listener for download rows. For a position inside settings.downloads, it shows a
 * dialog asking whether to delete the download. It wires SongDeleteConfirmListener, given this
 * listener and the position, to the confirm button and SongDeleteCancelListener to cancel.
 */
package com.zalratia.main.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.zalratia.main.MyApp;

final class DownloadChildLongClickListener implements AdapterView.OnItemLongClickListener {
	final MyDownloadChildActivity activity;
    DownloadChildLongClickListener(MyDownloadChildActivity activity) {
    	this.activity = activity;
	}
	public final boolean onItemLongClick(AdapterView<?> parent, View v,
			int position, long id) {
		if (position >= 0 && position < MyApp.getInstance().settings.downloads.size()) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(activity);  
        	dialog.setMessage("是否删除下载？");
            dialog.setTitle("删除下载");
            dialog.setPositiveButton("确定", new SongDeleteConfirmListener(this, position));
            dialog.setNegativeButton("取消", new SongDeleteCancelListener(this));
            dialog.create().show();
		}
		// Returns true even for out-of-range positions, so the long press is always consumed.
		return true;
	}
}
