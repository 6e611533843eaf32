/*
 * Turns a click into a back-key press: it builds a KEYCODE_BACK down event and hands it to the
 * activity's onKeyDown, so the click takes the hardware back key's path.
 */
package com.zalratia.main.activity;

import android.view.KeyEvent;
import android.view.View;

final class CommentBackClickListener implements View.OnClickListener {
	private CommentSendActivity activity;

	CommentBackClickListener(CommentSendActivity commentSendActivity) {
		this.activity = commentSendActivity;
	}

	@Override
	public final void onClick(View v) {
		KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, keyEvent);
	}
}
