/*
 * Each click calls BookCityActivity's fetchData directly. The listener keeps no state besides the
 * activity.
 */
package com.zalratia.main.activity;

import android.view.View;

final class BookCityLoadMoreListener implements View.OnClickListener {
	
	private BookCityActivity activity;
	
	BookCityLoadMoreListener(BookCityActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		this.activity.fetchData();
	}

}
