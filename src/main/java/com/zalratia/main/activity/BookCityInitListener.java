package com.zalratia.main.activity;

import android.view.View;

final class BookCityInitListener implements View.OnClickListener {
	
	private BookCityActivity activity;
	
	BookCityInitListener(BookCityActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		this.activity.fetchData();
	}

}
