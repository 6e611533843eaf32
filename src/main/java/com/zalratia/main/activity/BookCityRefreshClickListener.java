/*
 * A click is forwarded to BookCityActivity.switchPage with MainActivity.PAGE_RECORD, using the
 * activity stored at construction.
 */
package com.zalratia.main.activity;

import android.view.View;

final class BookCityRefreshClickListener implements View.OnClickListener {

	private BookCityActivity activity;

	BookCityRefreshClickListener(BookCityActivity paramBookCityActivity) {
		activity = paramBookCityActivity;
	}

	@Override
	public final void onClick(View paramView) {
		BookCityActivity.switchPage(this.activity,
				MainActivity.PAGE_RECORD);
	}
}
