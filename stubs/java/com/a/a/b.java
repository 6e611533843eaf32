/*
 * Stand-in for the outside Weibo SDK (a sign-in and sharing service, not rebuilt): the
 * members the app calls, with no network. See README.
 */
package com.a.a;

import android.os.RemoteException;

/** The Weibo app's remote SSO interface. */
public interface b {

	String a() throws RemoteException;

	String b() throws RemoteException;
}
