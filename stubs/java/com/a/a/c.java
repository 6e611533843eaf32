/*
 * Stand-in for the outside Weibo SDK (a sign-in and sharing service, not rebuilt): the
 * members the app calls, with no network. See README.
 */
package com.a.a;

import android.os.IBinder;
import android.os.RemoteException;

/** Binder glue for {@link b}: with no Weibo app, the values read are empty. */
public final class c {

	private c() {
	}

	public static b a(IBinder binder) {
		return new b() {
			@Override
			public String a() throws RemoteException {
				return "";
			}

			@Override
			public String b() throws RemoteException {
				return "";
			}
		};
	}
}
