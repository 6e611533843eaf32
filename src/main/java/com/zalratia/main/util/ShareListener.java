/*
 * Receives the result of a share request. On failure it posts what=1 to ShareHelper.handler. On
 * success it first dismisses ShareHelper.progressDialog, if one is set, and then posts what=0.
 */
package com.zalratia.main.util;

import android.os.Message;

final class ShareListener implements com.weibo.sdk.android.net.b {
	private ShareTask host;
	ShareListener(ShareTask task){
		this.host = task;
	}

	@Override
	public void a(com.weibo.sdk.android.i arg0) {
		System.out.println("分享失败:"+arg0.getMessage());

		Message message = new Message();
		message.what = 1;
		ShareHelper.handler.sendMessage(message);
	}

	@Override
	public void a(String arg0) {
		System.out.println("分享成功:"+arg0);

		// Only the success path dismisses the dialog here; the failure path leaves it for whatever
		// handles message 1.
		if (ShareHelper.progressDialog != null) {
			ShareHelper.progressDialog.dismiss();
		}

		Message message = new Message();
		message.what = 0;
		ShareHelper.handler.sendMessage(message);
	}

}
