/*
 * Signs in anonymously on a worker thread using this device's id and IP. It stores the reply's
 * status and message on MainActivity, adjusts shared settings by outcome, and posts what=265 to
 * listenHandler.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.Credentials;
import com.zalratia.main.util.DeviceInfo;

final class RegisterDeviceTask implements Runnable {
	
	private MainActivity activity;
	
	RegisterDeviceTask(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		Looper.prepare();
		// These defaults stay if the sign-in throws, and the message is still sent afterwards.
		this.activity.currentBookId = "-1";
		this.activity.currentBookUrl = "";
		try {
			DeviceInfo device = new DeviceInfo(MainActivity.appContext);
			Credentials session = MyApp.getInstance().status.loginAnonymously(device.getDeviceId(), device.getIpAddress());
			this.activity.currentBookId = session.name;
			this.activity.currentBookUrl = session.value;
			// Only status "1" keeps the reply's type as bookTitle with offline on; any other
			// status clears bookUrl and bookTitle and turns offline off.
			if (this.activity.currentBookId.equals("1")) {
				MyApp.getInstance().settings.bookTitle = session.type;
				MyApp.getInstance().settings.autoSave = true;
				MyApp.getInstance().settings.enabled = true;
				MyApp.getInstance().settings.offline = true;
				System.out.println("匿名用户登录");
			} else {
				MyApp.getInstance().settings.bookUrl = null;
				MyApp.getInstance().settings.bookTitle = null;
				MyApp.getInstance().settings.autoSave = true;
				MyApp.getInstance().settings.enabled = true;
				MyApp.getInstance().settings.offline = false;
				System.out.println("匿名用户登录失败！" + this.activity.currentBookUrl);
			}
		} catch (final Exception e) {
		}
		Message m = new Message();
		m.what = 265;
		this.activity.listenHandler.sendMessage(m);
	}
}
