/*
 * Handles the account tab in the side menu. It sets purchaseHintType to 1. Signed out, it shows
 * the login page; signed in, it opens the AppConnect offers screen. Either way it then closes the
 * drawer.
 */
package com.zalratia.main.activity;

import android.view.View;
import android.view.View.OnClickListener;

import cn.waps.AppConnect;

import com.zalratia.main.MyApp;

final class TabAccountClickListener implements OnClickListener {
	private MainActivity activity;
	
	TabAccountClickListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		MainActivity.purchaseHintType = 1;
		// Unlike the other tabs, this branch has no check for already being on the login page, so
		// it rebuilds the page on every tap.
		if (MyApp.getInstance().settings.isLoggedIn() == false) {
			MainActivity.currentPage = MainActivity.PAGE_LOGIN;
			// All seven pages are hidden before the one target page is shown, so at most one page
			// stays visible.
			activity.homePage.setVisibility(View.GONE);
			activity.listenPage.setVisibility(View.GONE);
			activity.bookPage.setVisibility(View.GONE);
			activity.loginPage.setVisibility(View.GONE);
			activity.accountPage.setVisibility(View.GONE);
			activity.recordPage.setVisibility(View.GONE);
			activity.settingsPage.setVisibility(View.GONE);
			activity.loginPage.setVisibility(View.VISIBLE);
			activity.initPage();
			activity.initTopBar();
			activity.layoutPage();
			// sortMode is set after the page has been built, so initPage and layoutPage in this
			// call still see the old value.
			MainActivity.sortMode = 1;
		} else {
			AppConnect.getInstance(activity).showOffers(activity);
		}

		// The drawer closes on both branches, including when the offers screen is opened.
		MainActivity.drawerOpen = false;
		MainActivity.updateMenuStateAnimated(activity, MainActivity.drawerOpen);
	}
	
}
