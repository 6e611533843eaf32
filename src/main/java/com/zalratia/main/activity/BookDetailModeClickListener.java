/*
 * A click sets MainActivity.purchaseHintType to 0. It then opens the login page for a user who is
 * not logged in, and the account page otherwise, through BookDetailActivity.openMainPage.
 */
package com.zalratia.main.activity;

import android.view.View;

import com.zalratia.main.MyApp;

final class BookDetailModeClickListener implements View.OnClickListener {

	private BookDetailActivity activity;

	BookDetailModeClickListener(BookDetailActivity paramBookDetailActivity) {
		activity = paramBookDetailActivity;
	}

	@Override
	public final void onClick(View paramView) {
		MainActivity.purchaseHintType = 0;
		if (!MyApp.getInstance().settings.isLoggedIn()) {
			BookDetailActivity.openMainPage(activity, MainActivity.PAGE_LOGIN);
		} else {
			BookDetailActivity.openMainPage(activity,
					MainActivity.PAGE_ACCOUNT);
		}
	}
}
