/*
 * Once the remote service is bound, reads two values from it into the static fields a_2.c and
 * a_2.d, then runs a.a with the shared a_2 object's fields. When that check returns false, or when
 * the service later disconnects, it calls a.h.b(a.g, a.e).
 */
package com.weibo.sdk.android.d;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.weibo.sdk.android.b_2;

final class b implements ServiceConnection {
	private a_2 a;
	
	b(a_2 client){
		this.a = client;
	}
	
	/* (non-Javadoc)
	 * @see android.content.ServiceConnection#onServiceConnected(android.content.ComponentName, android.os.IBinder)
	 */
	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		com.a.a.b provider = com.a.a.c.a(service);
		try {
			// Both binder calls may throw RemoteException; if they do, the check below is skipped
			// and only the stack trace is printed.
			a_2.c = provider.a();
			a_2.d = provider.b();
			if(!a.a(a.g, b_2.a, new String[0], a.b)) {
				//check fail;
				a.h.b(a.g, a.e);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
	}

	/* (non-Javadoc)
	 * @see android.content.ServiceConnection#onServiceDisconnected(android.content.ComponentName)
	 */
	@Override
	public void onServiceDisconnected(ComponentName name) {
		a.h.b(a.g, a.e);
	}

}
