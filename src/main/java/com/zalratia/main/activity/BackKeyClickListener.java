/*
 * Click listener that makes a view act like the back key by handing a synthetic back key-down
 * event to UserInfoActivity.onKeyDown.
 */
package com.zalratia.main.activity;

import android.view.KeyEvent;
import android.view.View;

final class BackKeyClickListener implements View.OnClickListener {
	private UserInfoActivity activity;

	BackKeyClickListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// simulate a back key press
		KeyEvent event = new KeyEvent(0, 4);
		// Action 0 is ACTION_DOWN and code 4 is KEYCODE_BACK, so the activity's own back handling
		// runs.
		this.activity.onKeyDown(4, event);
	}
}
