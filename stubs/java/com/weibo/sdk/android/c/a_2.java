/*
 * Stand-in for the outside Weibo SDK (a sign-in and sharing service, not rebuilt): the
 * members the app calls, with no network. See README.
 */
package com.weibo.sdk.android.c;

import android.content.Context;

/** The SDK's per-context helper, made once the token is valid. */
public final class a_2 {

	private a_2() {
	}

	public static a_2 a(Context context) {
		return new a_2();
	}
}
