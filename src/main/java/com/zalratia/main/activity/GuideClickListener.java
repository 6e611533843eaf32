/*
 * Dismisses the guide overlay on tap by hiding it, dropping its background and disabling focus and
 * input. Only then does it show the home data and start auto login.
 */
package com.zalratia.main.activity;

import android.view.View;

final class GuideClickListener implements View.OnClickListener {
	private MainActivity activity;

	GuideClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.guideView.setVisibility(View.GONE);
		// Dropping the background lets the overlay release its drawable while the view stays in
		// the layout.
		this.activity.guideView.setBackgroundDrawable(null);
		this.activity.guideView.setFocusable(false);
		this.activity.guideView.setEnabled(false);
		this.activity.showHomeData();
		this.activity.autoLogin();
	}
}
