/*
 * A click only closes the drawer. When drawerOpen is true it clears the flag and calls showDrawer
 * with false; when the drawer is already closed, nothing happens.
 */
package com.zalratia.main.activity;

import android.view.View;

final class BookCityToggleClickListener implements View.OnClickListener {

	private BookCityActivity activity;

	BookCityToggleClickListener(BookCityActivity paramBookCityActivity) {
		activity = paramBookCityActivity;
	}

	@Override
	public final void onClick(View paramView) {
		if (activity.drawerOpen) {
			activity.drawerOpen = false;
			BookCityActivity.showDrawer(activity,
					activity.drawerOpen);
		}
	}
}
