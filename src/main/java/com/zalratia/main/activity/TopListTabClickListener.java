/*
 * Sends the user from the top list back to MainActivity showing its listen page, through
 * TopListActivity.openMainPage.
 */
package com.zalratia.main.activity;

import android.view.View;

/**
 * The side menu's listen-history tab.
 */
final class TopListTabClickListener implements View.OnClickListener {

	private TopListActivity activity;

	TopListTabClickListener(TopListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		TopListActivity.openMainPage(activity, MainActivity.PAGE_LISTEN);
	}
}
