/*
 * Stand-in for the outside Weibo SDK (a sign-in and sharing service, not rebuilt): the
 * members the app calls, with no network. See README.
 */
package com.weibo.sdk.android;

/** A request error. */
public class i extends Exception {

	public i(String message) {
		super(message);
	}
}
