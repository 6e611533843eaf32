/*
 * Opens TopListActivity on the free top list from the home screen with a push-left transition;
 * RecommendMoreClickListener sends the same extras but uses a different animation.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.zalratia.main.R;
import com.zalratia.main.util.AppState;

final class RecommendHeaderClickListener implements OnClickListener {
	private MainActivity activity;
	
	RecommendHeaderClickListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// AppState.updateFlag is static, so clearing it here affects every screen that reads it,
		// not just the top list.
		AppState.updateFlag = 0;
		// Opens the top list with topname "topfrees". The flag above is reset before the list
		// opens.
		Intent topFreeIntent = new Intent(activity, TopListActivity.class);
		Bundle searchBundle = new Bundle();
		searchBundle.putString("topname", "topfrees");
		topFreeIntent.putExtras(searchBundle);
		activity.startActivity(topFreeIntent);
		activity.overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}
}
