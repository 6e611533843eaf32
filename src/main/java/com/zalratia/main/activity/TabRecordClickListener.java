/*
 * Switches the main screen to the record page, resets the update flag and closes the side menu.
 */
package com.zalratia.main.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.zalratia.main.util.AppState;

final class TabRecordClickListener implements OnClickListener {
	private MainActivity activity;
	
	TabRecordClickListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The drawer close is inside this guard, so tapping the record tab while already on the
		// record page leaves the drawer as it is, unlike the other tabs.
		if (MainActivity.currentPage != MainActivity.PAGE_RECORD) {
			MainActivity.currentPage = MainActivity.PAGE_RECORD;
			activity.homePage.setVisibility(View.GONE);
			activity.listenPage.setVisibility(View.GONE);
			activity.bookPage.setVisibility(View.GONE);
			activity.loginPage.setVisibility(View.GONE);
			activity.accountPage.setVisibility(View.GONE);
			activity.recordPage.setVisibility(View.GONE);
			activity.settingsPage.setVisibility(View.GONE);

			activity.recordPage.setVisibility(View.VISIBLE);
			// updateFlag is cleared before the page is built, matching the book and listen tabs.
			AppState.updateFlag = 0;
			activity.initPage();
			activity.initTopBar();
			activity.layoutPage();
			MainActivity.drawerOpen = false;
			MainActivity.updateMenuStateAnimated(activity, MainActivity.drawerOpen);
		}
	}
}
