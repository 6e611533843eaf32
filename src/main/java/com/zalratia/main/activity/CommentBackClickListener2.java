/*
 * Click listener that makes a view act like the back key by passing a synthesized KEYCODE_BACK
 * down event to CommentActivity.onKeyDown.
 */
package com.zalratia.main.activity;

import android.view.KeyEvent;
import android.view.View;

final class CommentBackClickListener2 implements View.OnClickListener {
	private CommentActivity activity;
	CommentBackClickListener2(CommentActivity activity) {
    	this.activity = activity;
	}
	public void onClick(View v) {
		KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, event);
	}
}
