/*
 * Handles the "more" button of the featured section, with the same effect as
 * FeaturedHeaderClickListener.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalratia.main.util.AppState;

final class FeaturedMoreClickListener implements View.OnClickListener {
	private MainActivity activity;

	FeaturedMoreClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Resets AppState.updateFlag, then opens TopListActivity with the extra topname
		// "toprecoms".
		AppState.updateFlag = 0;

		// Resetting the flag discards the first-visible index stored by the list scroll listeners.
		Intent intent = new Intent(this.activity, TopListActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("topname", "toprecoms");
		intent.putExtras(bundle);
		this.activity.startActivity(intent);
		// The animation ids are raw numbers, and they apply because the call directly follows
		// startActivity.
		this.activity.overridePendingTransition(2130968581, 2130968589);
	}
}
