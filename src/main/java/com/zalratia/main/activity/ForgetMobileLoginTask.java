/*
 * Worker-thread sign-in that copies the result's id and title onto the activity and saves its url
 * when the id is "1". It then posts message 264 to sendCodeHandler.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.Hyperlink;

final class ForgetMobileLoginTask implements Runnable {
	private ForgetMobileActivity activity;
	
	ForgetMobileLoginTask(ForgetMobileActivity activity){
		this.activity = activity;
	}

	@Override
	public final void run() {
		Looper.prepare();
		activity.currentBookId = "-1";
		activity.currentBookUrl = "";
		try {
			Hyperlink session = MyApp.getInstance().status.signIn();
			activity.currentBookId = session.id;
			activity.currentBookUrl = session.title;
			if (activity.currentBookId.equals("1")) {
				// Once bookUrl is non-empty, later submits in ForgetMobileSubmitClickListener skip
				// this login and request the code directly.
				MyApp.getInstance().settings.bookUrl = session.url;
				System.out.println("app登录 JSESSIONID 已设置");
			}
		} catch (Exception e) {

		}

		Message message = new Message();
		message.what = 264;
		activity.sendCodeHandler.sendMessage(message);
	}
}
