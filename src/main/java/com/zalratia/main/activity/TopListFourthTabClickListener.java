/*
 * Sends the user from the top list back to MainActivity showing its record page, through
 * TopListActivity.openMainPage.
 */
package com.zalratia.main.activity;

import android.view.View;

/**
 * The side menu's downloads tab.
 */
final class TopListFourthTabClickListener implements View.OnClickListener {

	private TopListActivity activity;

	TopListFourthTabClickListener(TopListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		TopListActivity.openMainPage(activity, MainActivity.PAGE_RECORD);
	}
}
