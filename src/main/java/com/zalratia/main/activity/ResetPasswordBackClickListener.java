/*
 * Click listener that sends ResetPasswordActivity.onKeyDown a synthesized KEYCODE_BACK down event,
 * so the view behaves like the back key.
 */
package com.zalratia.main.activity;

import android.view.KeyEvent;
import android.view.View;

final class ResetPasswordBackClickListener implements View.OnClickListener {
	private ResetPasswordActivity activity;
	ResetPasswordBackClickListener(ResetPasswordActivity activity) {
    	this.activity = activity;
	}
	public void onClick(View v) {
		KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, event);
	}
}
