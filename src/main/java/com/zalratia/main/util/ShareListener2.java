/*
 * Turns the result of a share request into a message on ShareHelper.handler, with what set to 1 on
 * error and to 0 on success; only the success path also dismisses the shared progress dialog.
 */
package com.zalratia.main.util;

import android.os.Message;

import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

// 分享显示状态
final class ShareListener2 implements RequestListener {

	private ShareTask task;
	
	ShareListener2(ShareTask task){
		this.task = task;
	}
	@Override
	public final void onError(WeiboException e) {
		System.out.println("分享失败:"+e.getMessage());
		Message msg = new Message();
		msg.what = 1;
		ShareHelper.handler.sendMessage(msg);
	}

	@Override
	public final void onComplete(String response) {
		System.out.println("分享成功:"+response);
		
		if(ShareHelper.progressDialog!=null){
			ShareHelper.progressDialog.dismiss();
		}
		
		Message msg = new Message();
		msg.what = 0;
		ShareHelper.handler.sendMessage(msg);
	}

}
