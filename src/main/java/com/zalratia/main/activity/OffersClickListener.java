/*
 * Click listener that opens the AppConnect offers screen (cn.waps library) from
 * EpisodeListActivity.
 */
package com.zalratia.main.activity;

import android.view.View;

import cn.waps.AppConnect;

final class OffersClickListener implements View.OnClickListener {
	private EpisodeListActivity activity;

	OffersClickListener(EpisodeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		AppConnect.getInstance(this.activity).showOffers(this.activity);
	}
}
