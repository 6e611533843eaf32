/*
 * Stand-in for the outside Weibo SDK (a sign-in and sharing service, not rebuilt): the
 * members the app calls, with no network. See README.
 */
package com.weibo.sdk.android;

import android.os.Bundle;

/** Authorisation listener: a(Bundle) on success, a() on cancel. */
public interface c_2 {

	void a(Bundle values);

	void a();

	void a(h error);

	void a(i error);
}
