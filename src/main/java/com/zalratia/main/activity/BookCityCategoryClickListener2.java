/*
 * Switches the book city activity to the book page on click, via the activity's static switchPage
 * helper.
 */
package com.zalratia.main.activity;

import android.view.View;

final class BookCityCategoryClickListener2 implements View.OnClickListener {
	
	private BookCityActivity activity;
	
	BookCityCategoryClickListener2(BookCityActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		BookCityActivity.switchPage(this.activity, MainActivity.PAGE_BOOK);
	}
}
