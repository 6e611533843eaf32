/*
 * Loads the user's info on a worker thread into the activity's userData, then always posts 264 to
 * infoHandler.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;

final class UserInfoLoadRunnable implements Runnable {
	private UserInfoActivity activity;

	UserInfoLoadRunnable(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Looper.prepare();
		try {
			// The result replaces userData only when the call returns normally.
			this.activity.userData = MyApp.getInstance().status.getUserInfo(MyApp.getInstance().settings.bookTitle);
		} catch (Exception e) {
			// On failure the existing userData is marked with code "-1" and empty content for
			// infoHandler to read.
			this.activity.userData.code = "-1";
			this.activity.userData.content = "";
		}

		Message msg = new Message();
		msg.what = 264;
		this.activity.infoHandler.sendMessage(msg);
	}
}
