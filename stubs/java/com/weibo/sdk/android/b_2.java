/*
 * Stand-in for the outside Weibo SDK (a sign-in and sharing service, not rebuilt): the
 * members the app calls, with no network. See README.
 */
package com.weibo.sdk.android;

import android.app.Activity;
import android.content.Context;

/** The Weibo entry point. Authorising needs the Weibo service, which is not here: it cancels. */
public final class b_2 {

	public static String a = "";

	private static b_2 instance;

	public j c;

	public static com.weibo.sdk.android.c.a_2 d;

	public static b_2 a(String appKey, String redirectUrl) {
		if (instance == null) {
			instance = new b_2();
		}
		a = appKey;
		return instance;
	}

	public void a(Context context, c_2 listener) {
		listener.a();
	}

	public void b(Activity activity, c_2 listener) {
		listener.a();
	}
}
