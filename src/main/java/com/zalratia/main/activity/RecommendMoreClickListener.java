/*
 * Opens TopListActivity on the "topfrees" list from the home screen, resetting AppState.updateFlag
 * first and using the activity_in and activity_out transition.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalratia.main.R;
import com.zalratia.main.util.AppState;

final class RecommendMoreClickListener implements View.OnClickListener {
	private MainActivity activity;

	RecommendMoreClickListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		AppState.updateFlag = 0;
		Intent intent = new Intent(this.activity, TopListActivity.class);
    	Bundle b = new Bundle();
    	// This value is the only difference from the two soles listeners.
    	b.putString("topname", "topfrees");
    	intent.putExtras(b);
		activity.startActivity(intent);
		// Called right after startActivity so that this custom animation replaces the default one
		// for this launch.
		activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
	}
}
