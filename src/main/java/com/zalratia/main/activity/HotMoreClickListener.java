/*
 * Handles a tap on the hot section's "more" button, opening the topsoles list in TopListActivity.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalratia.main.R;
import com.zalratia.main.util.AppState;

/**
 * Behaves exactly like HotHeaderClickListener: the same flag reset, extra, target activity and
 * transition.
 */
final class HotMoreClickListener implements View.OnClickListener {
	private MainActivity activity;

	HotMoreClickListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// This overwrites the first-visible index that the list scroll listeners store in this
		// flag.
		AppState.updateFlag = 0;
		Intent intent = new Intent(this.activity, TopListActivity.class);
    	Bundle b = new Bundle();
    	b.putString("topname", "topsoles");
    	intent.putExtras(b);
		activity.startActivity(intent);
		// Named animation resources are used here, while the Latest and Featured launchers pass
		// raw ids.
		activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
	}
}
