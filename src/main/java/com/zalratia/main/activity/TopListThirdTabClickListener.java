/*
 * Sends the user from the top list back to MainActivity showing its book page, through
 * TopListActivity.openMainPage.
 */
package com.zalratia.main.activity;

import android.view.View;

/**
 * The side menu's shelf tab.
 */
final class TopListThirdTabClickListener implements View.OnClickListener {

	private TopListActivity activity;

	TopListThirdTabClickListener(TopListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		TopListActivity.openMainPage(activity, MainActivity.PAGE_BOOK);
	}
}
