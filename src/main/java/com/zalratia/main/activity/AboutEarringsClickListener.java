/*
 * Opens AboutEarringsActivity from MainActivity on each click and swaps the default window
 * animation for slide_in and slide_out.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.zalratia.main.R;

final class AboutEarringsClickListener implements OnClickListener {
	private MainActivity activity;
	
	AboutEarringsClickListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, AboutEarringsActivity.class);
		activity.startActivity(intent);
		// overridePendingTransition has to come right after startActivity to apply to this
		// transition.
		activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
	}
}
