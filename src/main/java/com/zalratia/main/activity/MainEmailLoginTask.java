package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.Credentials;
import com.zalratia.main.util.DeviceInfo;
import com.zalratia.main.util.UserConfigPrefs;

final class MainEmailLoginTask implements Runnable {
	private MainActivity activity;
	
	MainEmailLoginTask(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		Looper.prepare();
		
		activity.currentBookId = "-1";
		activity.currentBookUrl = "";
		
		try {
			DeviceInfo myDi = new DeviceInfo(MainActivity.appContext);
			
			String username = activity.usernameInput.getText().toString();
			String password = activity.passwordInput.getText().toString();
			String ip = myDi.getIpAddress();
			
			Credentials loginResult = MyApp.getInstance().status.loginByEmail(username, password, ip);
			activity.currentBookId = loginResult.name;
			activity.currentBookUrl = loginResult.value;
			
			if (activity.currentBookId.equals("1")) {
				UserConfigPrefs prefs =  new UserConfigPrefs(MainActivity.appContext);
				MyApp.getInstance().settings.token = loginResult.type;
				prefs.putLong("lastLoginTime", System.currentTimeMillis());
				
				MyApp.getInstance().settings.loggedOut = false;
				MyApp.getInstance().settings.sessionExpired = false;
				MyApp.getInstance().settings.loggedIn = true;
				MyApp.getInstance().settings.mobile = "";
				MyApp.getInstance().settings.email = "";
				prefs.putString("mobile", MyApp.getInstance().settings.mobile);
				prefs.putString("email", MyApp.getInstance().settings.email);
				
				MyApp.getInstance().settings.email = username;
				prefs.putString("email", MyApp.getInstance().settings.email);
				MyApp.getInstance().settings.password = activity.passwordInput.getText().toString();
				prefs.putString("password", MyApp.getInstance().settings.password);
			} else {
				MyApp.getInstance().settings.sessionId = null;
				MyApp.getInstance().settings.token = null;
				MyApp.getInstance().settings.loggedOut = true;
				MyApp.getInstance().settings.sessionExpired = true;
				MyApp.getInstance().settings.loggedIn = false;
			}
		} catch (Exception e) {
						
		}
		
		Message msg = new Message();
	    msg.what = 265;  
	    activity.loginResultHandler.sendMessage(msg);
	}
}
