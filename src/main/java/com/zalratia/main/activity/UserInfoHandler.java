/*
 * Handler on UserInfoActivity for message 264 after the user info load. When userData.code is not
 * "1", it toasts a failure and prints the response content. Otherwise it copies the user fields
 * into the shared settings, saves the name, mobile and email to UserConfigPrefs, and refreshes the
 * screen.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.UserConfigPrefs;

final class UserInfoHandler extends Handler {
	private UserInfoActivity activity;

	UserInfoHandler(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 264:
				Thread.currentThread().interrupt();

				if (this.activity.progressDialog != null) {
					this.activity.progressDialog.dismiss();
				}

				// Any code other than "1", including an empty one, takes the failure path; a null
				// code would throw NullPointerException here.
				if (!this.activity.userData.code.equals("1")) {
					if (this.activity.progressDialog != null) {
						this.activity.progressDialog.dismiss();
					}

					Toast.makeText(this.activity, "获取用户信息失败！", Toast.LENGTH_SHORT).show();
					System.out.println("content=" + this.activity.userData.content);
				} else {
					System.out.println("nickName=" + this.activity.userData.nickName);

					MyApp.getInstance().settings.userId = this.activity.userData.uuid;
					MyApp.getInstance().settings.author = this.activity.userData.userName;
					MyApp.getInstance().settings.nickname = this.activity.userData.nickName;

					// The server's literal string "null" becomes "", which the bind listeners read
					// as nothing bound; for example, email "null" leads to "bind".
					if (this.activity.userData.mobileNo.equals("null"))
						MyApp.getInstance().settings.language = "";
					else {
						MyApp.getInstance().settings.language = this.activity.userData.mobileNo;
					}
					if (this.activity.userData.email.equals("null"))
						MyApp.getInstance().settings.summary = "";
					else {
						MyApp.getInstance().settings.summary = this.activity.userData.email;
					}
					MyApp.getInstance().settings.points = this.activity.userData.points;
					MyApp.getInstance().settings.coins = this.activity.userData.coins;

					// Only username, mobile and email are saved to prefs; uuid, nickname, points
					// and coins stay in memory.
					UserConfigPrefs preferences = new UserConfigPrefs(this.activity);
					preferences.putString("username", MyApp.getInstance().settings.author);
					preferences.putString("mobile", MyApp.getInstance().settings.language);
					preferences.putString("email", MyApp.getInstance().settings.summary);

					// Runs last so the refresh reads the settings just written.
					this.activity.refreshUserInfo();
				}
				break;
		}
	}
}
