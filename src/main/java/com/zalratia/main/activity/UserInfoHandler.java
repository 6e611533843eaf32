package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.UserConfigPrefs;

/**
 * Applies fetched user info on message 264. Status "1" copies the fields into settings and
 * persists some of them; any other status shows a failure toast.
 */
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

				if (!this.activity.userData.status.equals("1")) {
					if (this.activity.progressDialog != null) {
						this.activity.progressDialog.dismiss();
					}

					Toast.makeText(this.activity, "获取用户信息失败！", 0).show();
					System.out.println("content=" + this.activity.userData.message);
				} else {
					System.out.println("nickName=" + this.activity.userData.nickName);

					MyApp.getInstance().settings.uid = this.activity.userData.uid;
					MyApp.getInstance().settings.userName = this.activity.userData.userName;
					MyApp.getInstance().settings.nickName = this.activity.userData.nickName;

					// The literal string "null" is stored as an empty string, which the bind
					// listeners treat as not bound.
					if (this.activity.userData.mobile.equals("null"))
						MyApp.getInstance().settings.mobile = "";
					else {
						MyApp.getInstance().settings.mobile = this.activity.userData.mobile;
					}
					if (this.activity.userData.email.equals("null"))
						MyApp.getInstance().settings.email = "";
					else {
						MyApp.getInstance().settings.email = this.activity.userData.email;
					}
					MyApp.getInstance().settings.points = this.activity.userData.points;
					MyApp.getInstance().settings.coins = this.activity.userData.coins;

					// Only userName, mobile and email are written to preferences. uid, points and
					// coins stay in settings only.
					UserConfigPrefs preferences = new UserConfigPrefs(this.activity);
					preferences.putString("userName", MyApp.getInstance().settings.userName);
					preferences.putString("mobile", MyApp.getInstance().settings.mobile);
					preferences.putString("email", MyApp.getInstance().settings.email);

					this.activity.refreshUserInfo();
				}
				break;
		}
	}
}
