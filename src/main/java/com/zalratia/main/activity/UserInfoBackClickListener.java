/*
 * Routes the on-screen back button through the activity's onKeyDown with a synthetic ACTION_DOWN
 * back-key event, so it takes the same path as the hardware back key.
 */
package com.zalratia.main.activity;

import android.view.KeyEvent;
import android.view.View;

final class UserInfoBackClickListener implements View.OnClickListener {
	private UserInfoModifyActivity activity;
	
	UserInfoBackClickListener(UserInfoModifyActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public final void onClick(View v) {
    	KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
    	
    	activity.onKeyDown(KeyEvent.KEYCODE_BACK, event);
	}
}
