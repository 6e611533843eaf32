/*
 * Turns a tap on the back control into a synthetic back-key press, so the activity's own onKeyDown
 * handling decides what back does.
 */
package com.zalratia.main.activity;

import android.view.KeyEvent;
import android.view.View;

final class BookCityBackListener implements View.OnClickListener {
	
	private BookCityActivity activity;
	
	BookCityBackListener(BookCityActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		this.activity.onKeyDown(KeyEvent.KEYCODE_BACK, event);
	}
}
