/*
 * Header tap for the latest section that opens the toptops list in TopListActivity.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalratia.main.util.AppState;

final class LatestHeaderClickListener implements View.OnClickListener {
	private MainActivity activity;

	LatestHeaderClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Same behaviour as LatestMoreClickListener: resets updateFlag and opens TopListActivity with
		// topname "toptops".
		AppState.updateFlag = 0;

		// The flag reset above discards the first-visible index stored by the list scroll
		// listeners.
		Intent intent = new Intent(this.activity, TopListActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("topname", "toptops");
		intent.putExtras(bundle);
		this.activity.startActivity(intent);
		// The animation ids are raw numbers, and they apply because the call directly follows
		// startActivity.
		this.activity.overridePendingTransition(2130968581, 2130968589);
	}
}
