/*
 * Asks for confirmation before deleting downloads. With a null or empty settings.downloads it only
 * shows a toast. Otherwise it shows an AlertDialog whose confirm button is handled by
 * MyDownloadDeleteListener and whose cancel button by MyDownloadDismissListener.
 */
package com.zalratia.main.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.zalratia.main.MyApp;

final class MyDownloadChildDeleteClickListener implements
		android.view.View.OnClickListener {

	final MyDownloadChildActivity activity;

	MyDownloadChildDeleteClickListener(MyDownloadChildActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (MyApp.getInstance().settings.downloads == null 
				|| MyApp.getInstance().settings.downloads.size() <= 0) {
			Toast.makeText(activity, "没有下载内容！", Toast.LENGTH_SHORT).show();
			return;
		} else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("是否删除下载？");
            builder.setTitle("删除下载");
            // Both dialog listeners receive this listener, not the activity.
            builder.setPositiveButton("确定", new MyDownloadDeleteListener(this));
            builder.setNegativeButton("取消", new MyDownloadDismissListener(this));
            builder.create().show();
		}
	}

}
