package com.zalratia.main.util;

import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.i;
import com.weibo.sdk.android.j;
import com.weibo.sdk.android.b.a_2;
import com.weibo.sdk.android.net.b;

/**
 * Posts a status with a picture through the Weibo statuses API on the caller's thread.
 */
public final class WeiboClient {

	private WeiboClient() {
	}

	/** Throws WeiboException when the token is not valid or the post fails. */
	public static void upload(j token, String account, String text, String picPath) throws WeiboException {
		if (token == null || !token.a()) {
			throw new WeiboException("token is not valid");
		}
		final String[] error = new String[1];
		new a_2(token).a(text, picPath, "", "", new b() {
			@Override
			public void a(String response) {
			}

			@Override
			public void a(i e) {
				error[0] = e.getMessage();
			}
		});
		if (error[0] != null) {
			throw new WeiboException(error[0]);
		}
	}
}
