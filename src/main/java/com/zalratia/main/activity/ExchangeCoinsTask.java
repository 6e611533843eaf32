package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.Preference;

/**
 * Background login with the stored username and password. The code and message are left on the
 * activity before loginHandler is notified.
 */
final class ExchangeCoinsTask implements Runnable {

	private MainActivity activity;

	ExchangeCoinsTask(MainActivity paramMainActivity) {
		activity = paramMainActivity;
	}

	@Override
	public final void run() {
		Looper.prepare();
		// These defaults remain if login throws.
		activity.currentBookId = "-1";
		activity.currentBookUrl = "";
		try {
			Preference localPreference = MyApp.getInstance().status
					.login(activity.recordAdapter.username,
							activity.recordAdapter.password);
			activity.currentBookId = localPreference.code;
			// A message is kept only when the code is not "1".
			if (!activity.currentBookId.equals("1")) {
				activity.currentBookUrl = localPreference.message;
			}
		} catch (Exception localException) {
		}
		Message localMessage = new Message();
		localMessage.what = 264;
		this.activity.exchangeSuccessHandler.sendMessage(localMessage);
	}
}
