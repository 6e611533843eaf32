/*
 * Switches the main screen to the book page and then closes the side menu. Tapping it while
 * already on the book page only closes the menu.
 */
package com.zalratia.main.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.zalratia.main.util.AppState;

final class TabBookClickListener implements OnClickListener {
	private MainActivity activity;
	
	TabBookClickListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The guard skips rebuilding when this page is current, so repeat taps cost nothing beyond
		// closing the drawer.
		if (MainActivity.currentPage != MainActivity.PAGE_BOOK) {
			MainActivity.currentPage = MainActivity.PAGE_BOOK;
			activity.homePage.setVisibility(View.GONE);
			activity.listenPage.setVisibility(View.GONE);
			activity.bookPage.setVisibility(View.GONE);
			activity.loginPage.setVisibility(View.GONE);
			activity.accountPage.setVisibility(View.GONE);
			activity.recordPage.setVisibility(View.GONE);
			activity.settingsPage.setVisibility(View.GONE);

			activity.bookPage.setVisibility(View.VISIBLE);
			// updateFlag is cleared before initPage so the page builds with the flag at 0.
			AppState.updateFlag = 0;
			// initPage, initTopBar and layoutPage run after currentPage and visibility are
			// updated, so they act on the new page.
			activity.initPage();
			activity.initTopBar();
			activity.layoutPage();
		}

		MainActivity.drawerOpen = false;
		MainActivity.updateMenuStateAnimated(activity, MainActivity.drawerOpen);
	}
}
