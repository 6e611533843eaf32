/*
 * Checks the login form and picks a login path. An empty username or password shows a toast. With
 * no settings.bookUrl it calls MainActivity.login; otherwise the username's form chooses email,
 * phone or password login.
 */
package com.zalratia.main.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.StorageUtils;

final class LoginClickListener implements OnClickListener {
	private MainActivity activity;
	
	LoginClickListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String username;
		username = activity.usernameInput.getText().toString();
		if (username == null || username.length() <= 0) {
			Toast.makeText(activity, "请输入用户名！", Toast.LENGTH_SHORT).show();
		} else {
			String password;
			password = activity.passwordInput.getText().toString();
			if (password == null || password.length() <= 0) {
				Toast.makeText(activity, "请输入密码！", Toast.LENGTH_SHORT).show();
			} else {
				if (MyApp.getInstance().settings.bookUrl == null
						|| MyApp.getInstance().settings.bookUrl.length() <= 0) {
					MainActivity.login(activity);
				} else {
					// Email is tested before phone, so a username matching both takes the email
					// path. One matching neither falls through to loginWithPassword.
					if (StorageUtils.isValidEmail(username)) {
						MainActivity.loginByEmail(activity);
					} else {
						if (StorageUtils.isValidPhoneNumber(username)) {
							MainActivity.loginByPhone(activity);
						} else {
							activity.loginWithPassword();
						}
					}
				}
			}
		}
	}
}
