/*
 * Starts AboutActivity from MainActivity when clicked and plays a slide-in and slide-out animation
 * for the switch.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.zalratia.main.R;

final class AboutClickListener implements OnClickListener {
	/**
	 * The activity serves as the Intent's context and also starts the new screen.
	 */
	private MainActivity activity;
	
	AboutClickListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Opens AboutActivity; the transition must immediately follow startActivity to apply.
		Intent intent = new Intent(activity, AboutActivity.class);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
	}

}
