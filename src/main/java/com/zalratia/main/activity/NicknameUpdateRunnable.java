/*
 * Worker task that sends nickEdit's text with the settings bookTitle to updateUserInfo, stores the
 * reply in the activity, and posts 265 to modifyHandler.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.KeyValueText;

final class NicknameUpdateRunnable implements Runnable {
	private UserInfoModifyActivity activity;
	
	NicknameUpdateRunnable(UserInfoModifyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		Looper.prepare();
		
		activity.currentBookId = "-1";
		activity.currentBookUrl = "";
		
		try {
			String nickname = activity.nickEdit.getText().toString();
			KeyValueText kvt = MyApp.getInstance().status.updateUserInfo(MyApp.getInstance().settings.bookTitle, nickname);
			// The reply's name and value replace the defaults; if reading the field or the request
			// throws, they stay "-1" and empty.
			activity.currentBookId = kvt.name;
			activity.currentBookUrl = kvt.value;
		} catch (Exception e) {}
		
		Message msg = new Message();
	    msg.what = 265;  
	    activity.modifyHandler.sendMessage(msg);
	}
}
