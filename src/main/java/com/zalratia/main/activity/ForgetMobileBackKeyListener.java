/*
 * Click listener that passes a synthetic back-key down event to the activity's onKeyDown, so the
 * on-screen button behaves the same as the hardware back key.
 */
package com.zalratia.main.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;

final class ForgetMobileBackKeyListener implements OnClickListener {
	private ForgetMobileActivity activity;
	
	ForgetMobileBackKeyListener(ForgetMobileActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN,
				KeyEvent.KEYCODE_BACK);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, keyEvent);
	}
}
