/*
 * Opens the user info screen with the app's slide-in/slide-out transition.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.zalratia.main.R;

final class UserInfoClickListener implements OnClickListener {
	private MainActivity activity;
	
	UserInfoClickListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, UserInfoActivity.class);
		activity.startActivity(intent);
		// Set right after startActivity so the slide applies to this transition.
		activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
	}
}
