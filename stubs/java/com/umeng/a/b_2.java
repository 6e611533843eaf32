/*
 * Stand-in for the outside analytics SDK's agent (an ad/analytics service, not rebuilt):
 * session and event calls are accepted and dropped.
 */
package com.umeng.a;

import android.content.Context;

import java.util.HashMap;

public final class b_2 {

	private b_2() {
	}

	/** onPause of a screen. */
	public static void a(Context context) {
	}

	/** onResume of a screen. */
	public static void b(Context context) {
	}

	public static void a(Context context, String event) {
	}

	public static void a(Context context, String event, HashMap<String, String> map) {
	}

	public static void a(Context context, String event, HashMap<String, String> map, long duration) {
	}
}
