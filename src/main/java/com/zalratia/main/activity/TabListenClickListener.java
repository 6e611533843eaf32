/*
 * Switches the main screen to the listen page and then closes the side menu. If the listen page is
 * already current, only the menu closes.
 */
package com.zalratia.main.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.zalratia.main.util.AppState;

final class TabListenClickListener implements OnClickListener {
	private MainActivity activity;
	
	TabListenClickListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Rebuilding is skipped when this page is current, which avoids redoing initPage on repeat
		// taps.
		if (MainActivity.currentPage != MainActivity.PAGE_LISTEN) {
			MainActivity.currentPage = MainActivity.PAGE_LISTEN;
			activity.homePage.setVisibility(View.GONE);
			activity.listenPage.setVisibility(View.GONE);
			activity.bookPage.setVisibility(View.GONE);
			activity.loginPage.setVisibility(View.GONE);
			activity.accountPage.setVisibility(View.GONE);
			activity.recordPage.setVisibility(View.GONE);
			activity.settingsPage.setVisibility(View.GONE);

			activity.listenPage.setVisibility(View.VISIBLE);
			// The flag is reset to 0 before initPage, as the book and record tabs also do.
			AppState.updateFlag = 0;
			activity.initPage();
			activity.initTopBar();
			activity.layoutPage();
		}

		// Outside the guard, so the drawer closes on every tap.
		MainActivity.drawerOpen = false;
		MainActivity.updateMenuStateAnimated(activity, MainActivity.drawerOpen);
	}
}
