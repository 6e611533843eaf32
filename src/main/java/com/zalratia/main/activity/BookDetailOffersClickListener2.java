/*
 * A click sets purchaseHintType to 1. A logged-out user is sent to the login page and sortMode is
 * set to 1. For a logged-in user, the panel is closed through updatePanel and the AppConnect
 * offers screen is shown.
 */
package com.zalratia.main.activity;

import android.view.View;

import cn.waps.AppConnect;

import com.zalratia.main.MyApp;

final class BookDetailOffersClickListener2 implements View.OnClickListener {

	private BookDetailActivity activity;

	BookDetailOffersClickListener2(BookDetailActivity paramBookDetailActivity) {
		activity = paramBookDetailActivity;
	}

	@Override
	public final void onClick(View paramView) {
		MainActivity.purchaseHintType = 1;
		if (!MyApp.getInstance().settings.isLoggedIn()) {
			BookDetailActivity.openMainPage(activity, MainActivity.PAGE_LOGIN);
			MainActivity.sortMode = 1;
		} else {
			activity.panelOpen = false;
			BookDetailActivity.updatePanel(
					activity, activity.panelOpen);
			AppConnect.getInstance(activity).showOffers(activity);
		}
	}
}
