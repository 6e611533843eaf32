/*
 * Runs the sign-in call from a background thread for ForgetEmailActivity. It resets currentBookId
 * and currentBookUrl to "-1" and empty, then stores the reply's id and title in them. When the id
 * is "1", the reply's url is saved as settings.bookUrl. sendCodeHandler then gets message 264
 * whether or not sign-in succeeded.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.Hyperlink;

final class ForgetEmailSessionLoader implements Runnable {

	private ForgetEmailActivity activity;

	ForgetEmailSessionLoader(ForgetEmailActivity paramForgetEmailActivity) {
		activity = paramForgetEmailActivity;
	}

	@Override
	public final void run() {
		Looper.prepare();
		activity.currentBookId = "-1";
		activity.currentBookUrl = "";
		try {
			Hyperlink localHyperlink = MyApp.getInstance().status
					.signIn();
			activity.currentBookId = localHyperlink.id;
			activity.currentBookUrl = localHyperlink.title;
			if (activity.currentBookId.equals("1")) {
				MyApp.getInstance().settings.bookUrl = localHyperlink.url;
				System.out
						.println("app登录");
			}
		} catch (Exception localException) {
		}
		Message localMessage = new Message();
		localMessage.what = 264;
		this.activity.sendCodeHandler
				.sendMessage(localMessage);
	}
}
