/*
 * Stand-in for the outside Weibo SDK (a sign-in and sharing service, not rebuilt): the
 * members the app calls, with no network. See README.
 */
package com.weibo.sdk.android;

import android.content.Context;

/** The SDK's older entry point. Authorising needs the Weibo service, which is not here: it cancels. */
public final class Weibo {

	private static Weibo instance;

	public static Weibo getInstance(String appKey, String redirectUrl) {
		if (instance == null) {
			instance = new Weibo();
		}
		return instance;
	}

	public void authorize(Context context, c_2 listener) {
		listener.a();
	}
}
