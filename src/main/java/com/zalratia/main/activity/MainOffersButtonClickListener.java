/*
 * Button listener that passes the main activity to AppConnect's showOffers on each click, getting
 * the SDK instance from that context every time.
 */
package com.zalratia.main.activity;

import android.view.View;
import android.view.View.OnClickListener;

import cn.waps.AppConnect;

final class MainOffersButtonClickListener implements OnClickListener {
	private MainActivity activity;
	
	MainOffersButtonClickListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Calls showOffers with no login check, unlike TabAccountClickListener.
		AppConnect.getInstance(activity).showOffers(activity);
	}
	
}
