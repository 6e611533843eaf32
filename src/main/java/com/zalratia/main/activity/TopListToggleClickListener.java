package com.zalratia.main.activity;

import android.view.View;

/**
 * The title bar's menu button: opens or closes the side menu.
 */
final class TopListToggleClickListener implements View.OnClickListener {

	private TopListActivity activity;

	TopListToggleClickListener(TopListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.menuOpen = !activity.menuOpen;
		TopListActivity.animateMenu(activity, activity.menuOpen);
	}
}
