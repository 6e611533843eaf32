/*
 * On click, returns the book city activity to the home page through its static switchPage helper.
 */
package com.zalratia.main.activity;

import android.view.View;

final class BookCityTabListener implements View.OnClickListener {
	
	private BookCityActivity activity;
	
	BookCityTabListener(BookCityActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		BookCityActivity.switchPage(this.activity, MainActivity.PAGE_HOME);
	}
}
