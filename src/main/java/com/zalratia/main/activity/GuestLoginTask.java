/*
 * Signs in on a background thread with the stored username, email or mobile number, plus
 * settings.status and the device IP address, then updates the app-wide session flags. The reply's
 * status and text land in currentBookId and currentBookUrl. Message 265 goes to listenHandler
 * afterwards, even if the request throws.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.Credentials;
import com.zalratia.main.util.DeviceInfo;
import com.zalratia.main.util.UserConfigPrefs;

final class GuestLoginTask implements Runnable {
	
	private MainActivity activity;
	
	GuestLoginTask(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		Looper.prepare();
		// These are the defaults the handler sees when a login call throws.
		this.activity.currentBookId = "-1";
		this.activity.currentBookUrl = "";
		try {
			DeviceInfo device = new DeviceInfo(MainActivity.appContext);
			Credentials session = null;
			// Username first, then email, then mobile number
			if (MyApp.getInstance().settings.author != null && MyApp.getInstance().settings.author.length() > 0) {
				session = MyApp.getInstance().status.loginByUsername(MyApp.getInstance().settings.author, MyApp.getInstance().settings.status, device.getIpAddress());
			} else {
				if (MyApp.getInstance().settings.summary != null && MyApp.getInstance().settings.summary.length() > 0) {
					session = MyApp.getInstance().status.loginByEmail(MyApp.getInstance().settings.summary, MyApp.getInstance().settings.status, device.getIpAddress());
				} else {
					if (MyApp.getInstance().settings.language != null && MyApp.getInstance().settings.language.length() > 0) {
						session = MyApp.getInstance().status.loginByMobile(MyApp.getInstance().settings.language, MyApp.getInstance().settings.status, device.getIpAddress());
					} else {
						// This branch runs when all three identifiers are null or empty; the
						// username call is still made with that value.
						session = MyApp.getInstance().status.loginByUsername(MyApp.getInstance().settings.author, MyApp.getInstance().settings.status, device.getIpAddress());
					}
				}
			}
			this.activity.currentBookId = session.name;
			this.activity.currentBookUrl = session.value;
			if (this.activity.currentBookId.equals("1")) {
				// The reply's type becomes settings.bookTitle, which LoadAccountTask and
				// LoadFavoritesTask pass to getUserInfo and getFavoritList.
				MyApp.getInstance().settings.bookTitle = session.type;
				MyApp.getInstance().settings.autoSave = false;
				MyApp.getInstance().settings.enabled = false;
				MyApp.getInstance().settings.offline = true;
				System.out.println("用户登录");
				// Only a successful login stamps lastLoginTime.
				new UserConfigPrefs(MainActivity.appContext).putLong("lastLoginTime", System.currentTimeMillis());
			} else {
				// A failed login clears bookUrl and bookTitle and reverses the three flags set on
				// success.
				MyApp.getInstance().settings.bookUrl = null;
				MyApp.getInstance().settings.bookTitle = null;
				MyApp.getInstance().settings.autoSave = true;
				MyApp.getInstance().settings.enabled = true;
				MyApp.getInstance().settings.offline = false;
				System.out.println("用户登录失败！" + this.activity.currentBookUrl);
			}
		} catch (final Exception e) {
		}
		Message m = new Message();
		m.what = 265;
		this.activity.listenHandler.sendMessage(m);
	}
}
