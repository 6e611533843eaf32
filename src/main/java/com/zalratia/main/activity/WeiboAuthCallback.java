/*
 * Receives the Weibo SDK's authorization outcome through four overloads of a(). The no-argument
 * one and the two exception overloads each show a long toast, and the exception ones append
 * getMessage(), which prints as "null" when there is no message. The Bundle overload builds a
 * token from the "access_token" and "expires_in" strings and stores it in the static
 * MainActivity.accessToken.
 */
package com.zalratia.main.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.weibo.sdk.android.c_2;
import com.zalratia.main.util.UserConfigPrefs;

import java.text.SimpleDateFormat;
import java.util.Date;

final class WeiboAuthCallback implements c_2 {
	private MainActivity activity;
	
	WeiboAuthCallback(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public final void a() {
		Toast.makeText(activity.getApplicationContext(), "认证取消",
				Toast.LENGTH_LONG).show();
	}

	@Override
	public final void a(Bundle values) {
		// 从 Bundle 中解析 Token
		String accessToken = values.getString("access_token");
		String expires_in = values.getString("expires_in");

		// 使用获取到的access_token和expires_in构造令牌对象
		MainActivity.accessToken = new com.weibo.sdk.android.j(accessToken, expires_in);

		// The status, the label and the saved "weibo" preference change only when a() on the new
		// token returns true; otherwise the token stays stored but nothing else is updated or
		// shown.
		if (MainActivity.accessToken.a()) {
			MainActivity.weiboStatus = "绑定";
			activity.weiboText.setText(MainActivity.weiboStatus);
			UserConfigPrefs settings = new UserConfigPrefs(
					MainActivity.appContext);
			settings.putString("weibo", MainActivity.weiboStatus);

			com.weibo.sdk.android.a.a_2.a(activity, MainActivity.accessToken);
			long expiresTime = MainActivity.accessToken.d();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			String dt = sdf.format(new Date(expiresTime));
			System.out.println("weibo expiresTime:" + dt);
			Toast.makeText(activity, "认证成功", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final void a(com.weibo.sdk.android.i e) {
		Toast.makeText(activity.getApplicationContext(),
				"认证异常 : " + e.getMessage(), Toast.LENGTH_LONG).show();
	}

	@Override
	public final void a(com.weibo.sdk.android.h e) {
		Toast.makeText(activity.getApplicationContext(), "认证错误 : " + e.getMessage(),
				Toast.LENGTH_LONG).show();
	}
}
