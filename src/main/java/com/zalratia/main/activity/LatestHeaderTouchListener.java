/*
 * Gives the latest section header a pressed look on touch down and restores it on any other
 * action. It swaps the title's colour state list and the more button's background by resource ID.
 */
package com.zalratia.main.activity;

import android.view.MotionEvent;
import android.view.View;

final class LatestHeaderTouchListener implements View.OnTouchListener {
	private MainActivity activity;

	LatestHeaderTouchListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// 0 is MotionEvent.ACTION_DOWN.
		if (event.getAction() == 0) {
			this.activity.latestTitle.setTextColor(this.activity.getResources().getColorStateList(2131099657));
			this.activity.latestMore.setBackgroundResource(2130837649);
		} else {
			this.activity.latestTitle.setTextColor(this.activity.getResources().getColorStateList(2131099653));
			this.activity.latestMore.setBackgroundResource(2130837648);
		}

		return false;
	}
}
