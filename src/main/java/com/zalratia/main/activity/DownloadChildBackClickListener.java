/*
 * Makes an on-screen back button act like the hardware Back key. It builds a KEYCODE_BACK down
 * event and hands it to the child download activity's onKeyDown.
 */
package com.zalratia.main.activity;

import android.view.KeyEvent;
import android.view.View;

final class DownloadChildBackClickListener implements
		android.view.View.OnClickListener {

	private MyDownloadChildActivity activity;
	
	DownloadChildBackClickListener (MyDownloadChildActivity activity) {
		this.activity = activity;
	}

	@Override
    public final void onClick(View v) {
    	KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
    	activity.onKeyDown(KeyEvent.KEYCODE_BACK, event);
    }
}
