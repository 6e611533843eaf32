/*
 * Flips the activity's drawerOpen flag on each click and shows or hides the drawer to match, so
 * repeated taps alternate.
 */
package com.zalratia.main.activity;

import android.view.View;

final class BookCityToggleListener implements View.OnClickListener {
	
	private BookCityActivity activity;
	
	BookCityToggleListener(BookCityActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		this.activity.drawerOpen = !this.activity.drawerOpen;
		BookCityActivity.showDrawer(this.activity, this.activity.drawerOpen);
	}

}
