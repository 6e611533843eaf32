/*
 * Long-press handler in the child download screen that asks whether to delete one downloaded
 * entry. The confirm button gets DeleteEpisodeListener with this listener and the position, and
 * the cancel button gets DismissDialogListener.
 */
package com.zalratia.main.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.zalratia.main.MyApp;

final class DownloadGridLongClickListener implements AdapterView.OnItemLongClickListener {
	final MyDownloadChildActivity activity;
    DownloadGridLongClickListener(MyDownloadChildActivity activity) {
    	this.activity = activity;
	}
	public final boolean onItemLongClick(AdapterView<?> parent, View v,
			int position, long id) {
		// The bound is settings.downloads, not the downloadList that the main screen checks.
		if (position >= 0 && position < MyApp.getInstance().settings.downloads.size()) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(activity);  
        	dialog.setMessage("是否删除下载？");
            dialog.setTitle("删除下载");
            dialog.setPositiveButton("确定", new DeleteEpisodeListener(this, position));
            dialog.setNegativeButton("取消", new DismissDialogListener(this));
            dialog.create().show();
		}
		// Always consumes the long press, so a release does not also fire an item click.
		return true;
	}
}
