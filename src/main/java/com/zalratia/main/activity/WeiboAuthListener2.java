/*
 * Handles the Weibo SDK's authorization callbacks for the player screen through four a overloads.
 * The no-argument one reports a cancel. The overloads taking h and i show their messages in long
 * toasts. The Bundle overload creates a j from access_token and expires_in and stores it in
 * MainActivity.accessToken. When that j's a() returns true, it passes the j with
 * MainActivity.appContext to a_2.a, prints the value from d() as a date, shows a success toast and
 * calls MediaPlayerActivity.shareBook.
 */
package com.zalratia.main.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.weibo.sdk.android.c_2;
import com.weibo.sdk.android.h;
import com.weibo.sdk.android.i;
import com.weibo.sdk.android.j;
import com.weibo.sdk.android.a.a_2;

import java.text.SimpleDateFormat;
import java.util.Date;

final class WeiboAuthListener2 implements c_2 {
	private MediaPlayerActivity activity;

	WeiboAuthListener2(MediaPlayerActivity mediaPlayerActivity) {
		this.activity = mediaPlayerActivity;
	}

	@Override
	public final void a() {
		Toast.makeText(activity.getApplicationContext(), "认证取消", Toast.LENGTH_LONG).show();
	}

	@Override
	public final void a(Bundle values) {
		// getString returns null for a missing key; such nulls go to j unchanged.
		String accessToken = values.getString("access_token");
		String expiresIn = values.getString("expires_in");
		// The shared MainActivity.accessToken is replaced even when the check below is false.
		MainActivity.accessToken = new j(accessToken, expiresIn);
		if (MainActivity.accessToken.a()) {
			a_2.a(MainActivity.appContext, MainActivity.accessToken);
			long expiresTime = MainActivity.accessToken.d();
			// Formats in the device's default time zone and locale; new Date reads the long as
			// milliseconds since the epoch.
			SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			String currentTime1 = formatter1.format(new Date(expiresTime));
			System.out.println("weibo expiresTime:" + currentTime1);
			Toast.makeText(activity, "认证成功", Toast.LENGTH_SHORT).show();
			// Sharing runs only on this branch, after the success toast.
			MediaPlayerActivity.shareBook(activity);
		}
	}

	@Override
	public final void a(h e) {
		Toast.makeText(activity.getApplicationContext(), "认证错误 : " + e.getMessage(), Toast.LENGTH_LONG)
				.show();
	}

	@Override
	public final void a(i e) {
		Toast.makeText(activity.getApplicationContext(), "认证异常 : " + e.getMessage(), Toast.LENGTH_LONG)
				.show();
	}
}
