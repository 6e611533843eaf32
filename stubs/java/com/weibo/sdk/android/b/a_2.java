/*
 * Stand-in for the outside Weibo SDK (a sign-in and sharing service, not rebuilt): the
 * members the app calls, with no network. See README.
 */
package com.weibo.sdk.android.b;

import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.i;
import com.weibo.sdk.android.j;
import com.weibo.sdk.android.net.RequestListener;
import com.weibo.sdk.android.net.b;

/** The statuses API: a post is recorded here and reported as sent. */
public final class a_2 {

	/** The posts sent through this stand-in, newest last: the text and the picture ("" for none). */
	public static final java.util.List<String[]> posts = new java.util.ArrayList<String[]>();

	private final j token;

	public a_2(j token) {
		this.token = token;
	}

	public void a(String text, String lat, String lon, RequestListener listener) {
		if (token == null || !token.a()) {
			listener.onError(new WeiboException("token is not valid"));
			return;
		}
		posts.add(new String[] {text, ""});
		listener.onComplete("{\"text\":\"" + text + "\"}");
	}

	public void a(String text, String lat, String lon, b listener) {
		a(text, "", lat, lon, listener);
	}

	public void a(String text, String pic, String lat, String lon, b listener) {
		if (token == null || !token.a()) {
			listener.a(new i("token is not valid"));
			return;
		}
		posts.add(new String[] {text, pic});
		listener.a("{\"text\":\"" + text + "\"}");
	}
}
