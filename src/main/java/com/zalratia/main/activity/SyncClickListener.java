/*
 * Forwards each tap to the static MainActivity.syncRecords with the owning activity; the listener
 * keeps no state beyond that reference.
 */
package com.zalratia.main.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class SyncClickListener implements OnClickListener {
	private MainActivity activity;
	
	SyncClickListener(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// All sync work happens in MainActivity.syncAccount.
		MainActivity.syncRecords(activity);
	}
}
