/*
 * Click handler that opens a confirm dialog asking whether to clear the cache. The confirm button
 * goes to ClearCacheConfirmListener and the cancel button to DismissDialogListener3. Each of them
 * is given this listener rather than the activity.
 */
package com.zalratia.main.activity;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

final class ClearCacheClickListener implements OnClickListener {
	final MainActivity activity;
	
	ClearCacheClickListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		AlertDialog.Builder clearBuilder = new AlertDialog.Builder(activity);
		clearBuilder.setMessage("是否清除缓存？");
		clearBuilder.setTitle("确认清除");
		clearBuilder.setPositiveButton("确定", new ClearCacheConfirmListener(this));

		clearBuilder.setNegativeButton("取消", new DismissDialogListener3(this));
		AlertDialog dialoginter = clearBuilder.create();
		dialoginter.show();
	}
}
