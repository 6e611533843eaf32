/*
 * Click handler on the hot section header. It clears AppState.updateFlag, then opens
 * TopListActivity with a topname of "topsoles" and slide animations.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalratia.main.R;
import com.zalratia.main.util.AppState;

final class HotHeaderClickListener implements View.OnClickListener {
	private MainActivity activity;

	HotHeaderClickListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// Cleared before the new screen starts.
		AppState.updateFlag = 0;
		Intent intent = new Intent(this.activity, TopListActivity.class);
    	Bundle b = new Bundle();
    	// HotMoreClickListener and HotHeaderClickListener send this same key and value, so both
    	// open the same list.
    	b.putString("topname", "topsoles");
    	intent.putExtras(b);
		activity.startActivity(intent);
		// Takes an enter and an exit animation from resources, the same pair that the list
		// screen's other entries pass.
		activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
	}
}
