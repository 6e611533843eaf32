/*
 * Logs in by mobile number on a worker thread and stores the outcome in MainActivity and app
 * settings. It then posts message 265 to loginResultHandler, which branches on currentBookId.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.Credentials;
import com.zalratia.main.util.DeviceInfo;
import com.zalratia.main.util.UserConfigPrefs;

final class MainMobileLoginTask implements Runnable {
	private MainActivity activity;
	
	MainMobileLoginTask(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		// Gives the worker thread a Looper; Looper.prepare throws if the thread already has one.
		Looper.prepare();
		
		// Preset to a failure code so that if the try block throws, the handler still takes the
		// failure path.
		activity.currentBookId = "-1";
		activity.currentBookUrl = "";
		
		try {
			DeviceInfo myDi = new DeviceInfo(MainActivity.appContext);
			
			String username = activity.usernameInput.getText().toString();
			String password = activity.passwordInput.getText().toString();
			String ip = myDi.getIpAddress();
			
			Credentials loginResult = MyApp.getInstance().status.loginByMobile(username, password, ip);
			activity.currentBookId = loginResult.name;
			activity.currentBookUrl = loginResult.value;
			
			// "1" means success. Both saved identities (mobile and email) are cleared first, then
			// only mobile gets the username, so one identity stays stored with the password.
			if (activity.currentBookId.equals("1")) {
				UserConfigPrefs prefs =  new UserConfigPrefs(MainActivity.appContext);
				MyApp.getInstance().settings.bookTitle = loginResult.type;
				prefs.putLong("lastLoginTime", System.currentTimeMillis());
				
				MyApp.getInstance().settings.autoSave = false;
				MyApp.getInstance().settings.enabled = false;
				MyApp.getInstance().settings.offline = true;
				MyApp.getInstance().settings.language = "";
				MyApp.getInstance().settings.summary = "";
				prefs.putString("mobile", MyApp.getInstance().settings.language);
				prefs.putString("email", MyApp.getInstance().settings.summary);
				
				MyApp.getInstance().settings.language = username;
				prefs.putString("mobile", MyApp.getInstance().settings.language);
				MyApp.getInstance().settings.status = activity.passwordInput.getText().toString();
				prefs.putString("password", MyApp.getInstance().settings.status);
			} else {
				MyApp.getInstance().settings.bookUrl = null;
				MyApp.getInstance().settings.bookTitle = null;
				MyApp.getInstance().settings.autoSave = true;
				MyApp.getInstance().settings.enabled = true;
				MyApp.getInstance().settings.offline = false;
			}
		} catch (Exception e) {
						
		}
		
		// Sent on every path, including after an exception, and only after all settings writes, so
		// the handler reads the final state.
		Message msg = new Message();
	    msg.what = 265;  
	    activity.loginResultHandler.sendMessage(msg);
	}
}
