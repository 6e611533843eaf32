/*
 * Offers button on the top list. It sets purchaseHintType to 1. A logged-out user is sent to the
 * main screen's login page with sortMode 1. A logged-in user gets the menu closed and the
 * AppConnect offers shown.
 */
package com.zalratia.main.activity;

import android.view.View;

import cn.waps.AppConnect;

import com.zalratia.main.MyApp;

final class TopListOffersClickListener implements View.OnClickListener {
	
	private TopListActivity activity;

	TopListOffersClickListener(TopListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		MainActivity.purchaseHintType = 1;
		if (!MyApp.getInstance().settings.isLoggedIn())
		{
			TopListActivity.openMainPage(activity, MainActivity.PAGE_LOGIN);
			MainActivity.sortMode = 1;
		} else {
			// The menu is closed first, so it is collapsed once the offers close.
			activity.menuOpen = false;
			TopListActivity.animateMenu(activity, activity.menuOpen);
			AppConnect.getInstance(activity).showOffers(activity);
		}
	}
}
