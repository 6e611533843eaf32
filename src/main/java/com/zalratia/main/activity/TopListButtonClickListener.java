/*
 * Clicking this button leaves the top list for the main screen's settings page, through
 * openMainPage with PAGE_SETTINGS.
 */
package com.zalratia.main.activity;

import android.view.View;

final class TopListButtonClickListener implements View.OnClickListener {
	
	private TopListActivity activity;
	
	TopListButtonClickListener(TopListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		TopListActivity.openMainPage(activity, MainActivity.PAGE_SETTINGS);
	}
}
