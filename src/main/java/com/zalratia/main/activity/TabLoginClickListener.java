/*
 * Handles the login/account tab: it sets purchaseHintType to 0, then shows the login page when
 * signed out or the account page when signed in. In each branch the page is rebuilt only if it is
 * not already current. The drawer closes afterwards in every case.
 */
package com.zalratia.main.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.zalratia.main.MyApp;

final class TabLoginClickListener implements OnClickListener {
	private MainActivity activity;
	
	TabLoginClickListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		MainActivity.purchaseHintType = 0;
		// The signed-in state decides the target page, so the same tab leads to login or account
		// depending on settings.isLoggedIn.
		if (MyApp.getInstance().settings.isLoggedIn() == false) {
			// If the login page is already current, nothing is rebuilt and only the drawer closes
			// below.
			if (MainActivity.currentPage != MainActivity.PAGE_LOGIN) {
				MainActivity.currentPage = MainActivity.PAGE_LOGIN;
				activity.homePage.setVisibility(View.GONE);
				activity.listenPage.setVisibility(View.GONE);
				activity.bookPage.setVisibility(View.GONE);
				activity.loginPage.setVisibility(View.GONE);
				activity.accountPage.setVisibility(View.GONE);
				activity.recordPage.setVisibility(View.GONE);
				activity.settingsPage.setVisibility(View.GONE);

				activity.loginPage.setVisibility(View.VISIBLE);
				// The logged-out path resets sortMode to 0, whereas TabAccountClickListener sets
				// it to 1 for the same page.
				MainActivity.sortMode = 0;
				// Here sortMode is set before initPage, so the rebuilt page sees 0, whereas the
				// account tab sets its value only after layoutPage.
				activity.initPage();
				activity.initTopBar();
				activity.layoutPage();
			}
		} else {
			// The account page is rebuilt only when arriving from another page.
			if (MainActivity.currentPage != MainActivity.PAGE_ACCOUNT) {
				MainActivity.currentPage = MainActivity.PAGE_ACCOUNT;
				activity.homePage.setVisibility(View.GONE);
				activity.listenPage.setVisibility(View.GONE);
				activity.bookPage.setVisibility(View.GONE);
				activity.loginPage.setVisibility(View.GONE);
				activity.accountPage.setVisibility(View.GONE);
				activity.recordPage.setVisibility(View.GONE);
				activity.settingsPage.setVisibility(View.GONE);

				activity.accountPage.setVisibility(View.VISIBLE);
				activity.initPage();
				activity.initTopBar();
				activity.layoutPage();
			}
		}
		// Closing the drawer sits outside both branches and both guards.
		MainActivity.drawerOpen = false;
		MainActivity.updateMenuStateAnimated(activity, MainActivity.drawerOpen);
	}
}
