/*
 * Stand-in for the outside Weibo SDK (a sign-in and sharing service, not rebuilt): the
 * members the app calls, with no network. See README.
 */
package com.weibo.sdk.android;

import android.content.Context;

/** The SDK's older entry point: authorises as b_2 does. */
public final class Weibo {

	private static Weibo instance;

	private String appKey;

	private String redirectUrl;

	public static Weibo getInstance(String appKey, String redirectUrl) {
		if (instance == null) {
			instance = new Weibo();
		}
		instance.appKey = appKey;
		instance.redirectUrl = redirectUrl;
		return instance;
	}

	public void authorize(Context context, c_2 listener) {
		b_2.a(appKey, redirectUrl).a(context, listener);
	}
}
