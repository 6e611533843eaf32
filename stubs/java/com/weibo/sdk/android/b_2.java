/*
 * Stand-in for the outside Weibo SDK (a sign-in and sharing service, not rebuilt): the
 * members the app calls, with no network. See README.
 */
package com.weibo.sdk.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * The Weibo entry point. Authorising needs the Weibo service and its user, who are not here: it
 * cancels, unless a test's own call has set the grant that the service would hand back.
 */
public final class b_2 {

	public static String a = "";

	private static b_2 instance;

	public j c;

	public static com.weibo.sdk.android.c.a_2 d;

	private static Bundle grant;

	/** For tests: the next authorisations hand back this token (null: the user cancels). */
	public static void grant(String token, String expiresIn) {
		grant = null;
		if (token != null) {
			grant = new Bundle();
			grant.putString("access_token", token);
			grant.putString("expires_in", expiresIn);
		}
	}

	public static b_2 a(String appKey, String redirectUrl) {
		if (instance == null) {
			instance = new b_2();
		}
		a = appKey;
		return instance;
	}

	public void a(Context context, c_2 listener) {
		if (grant == null) {
			listener.a();
		} else {
			listener.a(new Bundle(grant));
		}
	}

	public void b(Activity activity, c_2 listener) {
		a(activity, listener);
	}
}
