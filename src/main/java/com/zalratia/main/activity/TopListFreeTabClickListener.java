package com.zalratia.main.activity;

import android.view.View;

/**
 * The side menu's account tab: the account page when signed in, else the login page.
 */
final class TopListFreeTabClickListener implements View.OnClickListener {

	private TopListActivity activity;

	TopListFreeTabClickListener(TopListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		TopListActivity.openMainPage(activity, com.zalratia.main.MyApp.getInstance().settings.isLoggedIn()
				? MainActivity.PAGE_ACCOUNT : MainActivity.PAGE_LOGIN);
	}
}
