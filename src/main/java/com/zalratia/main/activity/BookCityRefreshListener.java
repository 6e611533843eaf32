/*
 * Reloads the book city data on click by calling the activity's fetchData.
 */
package com.zalratia.main.activity;

import android.view.View;

final class BookCityRefreshListener implements View.OnClickListener {
	
	private BookCityActivity activity;
	
	BookCityRefreshListener(BookCityActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		this.activity.fetchData();
	}
}
