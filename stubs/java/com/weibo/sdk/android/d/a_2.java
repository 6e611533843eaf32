/*
 * Stand-in for the outside Weibo SDK (a sign-in and sharing service, not rebuilt): the
 * members the app calls, with no network. See README.
 */
package com.weibo.sdk.android.d;

import android.app.Activity;

import com.weibo.sdk.android.b_2;
import com.weibo.sdk.android.c_2;

/** Single sign-on through the Weibo app, which is not installed here: the check fails. */
public class a_2 {

	public static String c;
	public static String d;

	Activity g;
	int b;
	c_2 e;
	b_2 h;

	boolean a(Activity activity, String appKey, String[] permissions, int requestCode) {
		return false;
	}
}
