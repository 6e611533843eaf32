/*
 * Stand-in for the outside Weibo SDK (a sign-in and sharing service, not rebuilt): the
 * members the app calls, with no network. See README.
 */
package com.weibo.sdk.android.a;

import android.content.Context;
import android.content.SharedPreferences;

import com.weibo.sdk.android.j;

/** Keeps the access token in the app's preferences. */
public final class a_2 {

	private static final String PREFS = "com_weibo_sdk_android";

	private a_2() {
	}

	public static void a(Context context, j token) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
				.putString("token", token.b()).putLong("expiresTime", token.d()).commit();
	}

	public static j b(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		j token = new j(prefs.getString("token", ""), "0");
		token.a(prefs.getLong("expiresTime", 0));
		return token;
	}

	public static void a(Context context) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().commit();
	}
}
