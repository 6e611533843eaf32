package com.zalratia.main.activity;

import android.view.View;
import android.view.View.OnClickListener;

import cn.waps.AppConnect;

import com.zalratia.main.MyApp;

/**
 * Same logged-out fallback as TabAccountClickListener, but with no page guard and no drawer reset.
 */
final class WalletClickListener implements OnClickListener {
	private MainActivity activity;
	
	WalletClickListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (MyApp.getInstance().settings.isLoggedIn() == false) {
			MainActivity.currentPage = MainActivity.PAGE_LOGIN;
			activity.homePage.setVisibility(View.GONE);
			activity.listenPage.setVisibility(View.GONE);
			activity.bookPage.setVisibility(View.GONE);
			activity.loginPage.setVisibility(View.GONE);
			activity.accountPage.setVisibility(View.GONE);
			activity.recordPage.setVisibility(View.GONE);
			activity.settingsPage.setVisibility(View.GONE);
			activity.loginPage.setVisibility(View.VISIBLE);
			// Both values are set to 1 before the page is rebuilt, unlike TabAccountClickListener,
			// which sets sortMode afterwards.
			MainActivity.sortMode = 1;
			MainActivity.purchaseHintType = 1;
			activity.initPage();
			activity.initTopBar();
			activity.layoutPage();
			// It also reloads the purchase status and resets the play button with false and an
			// empty string.
			BaseActivity.loadBookList();
			activity.setupPlayButton(activity.actionButton, false, "");
		} else {
			AppConnect.getInstance(activity).showOffers(activity);

		}
	}
}
