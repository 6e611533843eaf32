package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.KeyValueText;

/**
 * Binds the registration form's mobile to the new account on a worker thread; requestHandler always
 * gets what 265, whether or not the request worked.
 */
final class RegistRequestTask implements Runnable {

	private RegistActivity activity;

	RegistRequestTask(RegistActivity registActivity) {
		this.activity = registActivity;
	}
	
	@Override
	public final void run() {
		Looper.prepare();

		// These defaults stay if reading the inputs or the bind throws, so the handler still sees
		// a result.
		this.activity.currentBookId = "-1";
		this.activity.currentBookUrl = "";
		try {
			String password = this.activity.passwordInput.getText().toString();
			String referralCode = this.activity.referralInput.getText().toString();

			// result.name becomes the result code and result.value the message.
			KeyValueText result = MyApp.getInstance().status.bindMobile(MyApp.getInstance().settings.bookTitle, password, referralCode);
			this.activity.currentBookId = result.name;
			this.activity.currentBookUrl = result.value;
		} catch (Exception e) {
		}

		// Sent after the try, so a failed request still reaches the handler.
		Message message = new Message();
		message.what = 265;
		this.activity.registHandler.sendMessage(message);
	}
}
