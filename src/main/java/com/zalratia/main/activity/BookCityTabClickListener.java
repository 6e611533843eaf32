/*
 * On click, sends a signed-out user to the login page and a signed-in user to the account page,
 * after resetting MainActivity's shared purchaseHintType to 0.
 */
package com.zalratia.main.activity;

import android.view.View;

import com.zalratia.main.MyApp;

final class BookCityTabClickListener implements View.OnClickListener {
	
	private BookCityActivity activity;
	
	BookCityTabClickListener(BookCityActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		MainActivity.purchaseHintType = 0;
		if (!MyApp.getInstance().settings.isUserSignedIn()) {
			BookCityActivity.switchPage(this.activity, MainActivity.PAGE_LOGIN);
		} else {
			BookCityActivity.switchPage(this.activity, MainActivity.PAGE_ACCOUNT);
		}
	}

}
