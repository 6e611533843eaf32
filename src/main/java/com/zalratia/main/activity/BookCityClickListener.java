/*
 * On click, switches the book city activity to the listen page using the same static switchPage
 * helper.
 */
package com.zalratia.main.activity;

import android.view.View;

final class BookCityClickListener implements View.OnClickListener {
	
	private BookCityActivity activity;
	
	BookCityClickListener(BookCityActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		BookCityActivity.switchPage(this.activity, MainActivity.PAGE_LISTEN);
	}

}
