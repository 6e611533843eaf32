/*
 * Switches the main screen to the settings page if it is not already current, then closes the side
 * menu.
 */
package com.zalratia.main.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class TabSettingsClickListener implements OnClickListener {
	private MainActivity activity;
	
	TabSettingsClickListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// A repeat tap skips the rebuild but still reaches the drawer close below.
		if (MainActivity.currentPage != MainActivity.PAGE_SETTINGS) {
			MainActivity.currentPage = MainActivity.PAGE_SETTINGS;
			activity.homePage.setVisibility(View.GONE);
			activity.listenPage.setVisibility(View.GONE);
			activity.bookPage.setVisibility(View.GONE);
			activity.loginPage.setVisibility(View.GONE);
			activity.accountPage.setVisibility(View.GONE);
			activity.recordPage.setVisibility(View.GONE);
			activity.settingsPage.setVisibility(View.GONE);

			// Only settings is made visible after all seven pages are hidden.
			activity.settingsPage.setVisibility(View.VISIBLE);
			activity.initPage();
			activity.initTopBar();
			activity.layoutPage();
		}
		// Runs on every tap, whatever page was current.
		MainActivity.drawerOpen = false;
		MainActivity.updateMenuStateAnimated(activity, MainActivity.drawerOpen);
	}
}
