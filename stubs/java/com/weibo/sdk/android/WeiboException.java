/*
 * Stand-in for the outside Weibo SDK (a sign-in and sharing service, not rebuilt): the
 * members the app calls, with no network. See README.
 */
package com.weibo.sdk.android;

public class WeiboException extends Exception {

	public WeiboException(String message) {
		super(message);
	}
}
