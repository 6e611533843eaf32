/*
 * Toggles the Weibo binding from the settings row. When MainActivity.weiboStatus equals "未绑定" it
 * logs the click and calls bindWeibo; otherwise it asks for confirmation in a dialog whose two
 * buttons each get this listener.
 */
package com.zalratia.main.activity;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.zalratia.main.util.Analytics;

final class WeiboBindClickListener implements OnClickListener {
	final MainActivity activity;
	
	WeiboBindClickListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// weiboStatus must be non-null here, since equals is called on it.
		if (MainActivity.weiboStatus.equals("未绑定")) {
			// Analytics
			Analytics.trackSetButClick(activity, "微博绑定");
			activity.bindWeibo();
		} else {
			AlertDialog.Builder clearBuilder = new AlertDialog.Builder(activity);
			clearBuilder.setMessage("是否要解除绑定？");
			clearBuilder.setTitle("解除绑定");
			clearBuilder.setPositiveButton("确定",
					new ConfirmDismissClickListener(this));

			clearBuilder.setNegativeButton("取消",
					new DialogDismissListener(this));
			AlertDialog dialog = clearBuilder.create();
			dialog.show();

		}
	}
}
