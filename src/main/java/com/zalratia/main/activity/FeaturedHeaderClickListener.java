/*
 * Header tap for the featured section that opens the full list in TopListActivity.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalratia.main.util.AppState;

final class FeaturedHeaderClickListener implements View.OnClickListener {
	private MainActivity activity;

	FeaturedHeaderClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Same behaviour as FeaturedMoreClickListener: resets updateFlag and opens TopListActivity
		// with topname "toprecoms".
		AppState.updateFlag = 0;

		// The flag reset above replaces whatever first-visible index ListenListScrollListener or
		// FavoriteListScrollListener last stored.
		Intent intent = new Intent(this.activity, TopListActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("topname", "toprecoms");
		intent.putExtras(bundle);
		this.activity.startActivity(intent);
		// The transition ids are raw resource numbers, and they take effect because the call
		// directly follows startActivity.
		this.activity.overridePendingTransition(2130968581, 2130968589);
	}
}
