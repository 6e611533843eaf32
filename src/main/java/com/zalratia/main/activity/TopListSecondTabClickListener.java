package com.zalratia.main.activity;

import android.view.View;

/**
 * The side menu's home tab: opens the home page.
 */
final class TopListSecondTabClickListener implements View.OnClickListener {

	private TopListActivity activity;

	TopListSecondTabClickListener(TopListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		TopListActivity.openMainPage(activity, MainActivity.PAGE_HOME);
	}
}
