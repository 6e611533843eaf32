/*
 * Runs the username and password login from MainActivity on its own thread and posts the outcome
 * back. The code and value returned by loginByUsername land in currentBookId and currentBookUrl; a
 * code of "1" saves the login to shared settings and UserConfigPrefs, any other code clears the
 * book fields and resets the flags. Message 265 is sent to loginResultHandler afterward, including
 * after any caught exception.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.Credentials;
import com.zalratia.main.util.DeviceInfo;
import com.zalratia.main.util.UserConfigPrefs;

final class LoginRunnable implements Runnable {
	
	private MainActivity activity;
	
	LoginRunnable(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		// Looper.prepare throws if the thread already has a Looper, so each run needs a fresh
		// thread.
		Looper.prepare();
		// Preset to "-1" and empty so that if the login call throws, the handler sees a
		// non-success code.
		this.activity.currentBookId = "-1";
		this.activity.currentBookUrl = "";
		try {
			DeviceInfo device = new DeviceInfo(MainActivity.appContext);
			String loginName = this.activity.usernameInput.getText().toString();
			String password = this.activity.passwordInput.getText().toString();
			Credentials session = MyApp.getInstance().status.loginByUsername(loginName, password, device.getIpAddress());
			this.activity.currentBookId = session.name;
			this.activity.currentBookUrl = session.value;
			if (this.activity.currentBookId.equals("1")) {
				UserConfigPrefs prefs = new UserConfigPrefs(MainActivity.appContext);
				MyApp.getInstance().settings.bookTitle = session.type;
				prefs.putLong("lastLoginTime", System.currentTimeMillis());
				MyApp.getInstance().settings.autoSave = false;
				MyApp.getInstance().settings.enabled = false;
				MyApp.getInstance().settings.offline = true;
				MyApp.getInstance().settings.language = "";
				MyApp.getInstance().settings.summary = "";
				prefs.putString("mobile", MyApp.getInstance().settings.language);
				prefs.putString("email", MyApp.getInstance().settings.summary);
				MyApp.getInstance().settings.author = loginName;
				prefs.putString("username", MyApp.getInstance().settings.author);
				MyApp.getInstance().settings.status = this.activity.passwordInput.getText().toString();
				prefs.putString("password", MyApp.getInstance().settings.status);
			} else {
				MyApp.getInstance().settings.bookUrl = null;
				MyApp.getInstance().settings.bookTitle = null;
				MyApp.getInstance().settings.autoSave = true;
				MyApp.getInstance().settings.enabled = true;
				MyApp.getInstance().settings.offline = false;
			}
		} catch (final Exception e) {
		}
		Message m = new Message();
		m.what = 265;
		this.activity.loginResultHandler.sendMessage(m);
	}
}
