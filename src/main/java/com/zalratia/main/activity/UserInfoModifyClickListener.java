/*
 * Click listener that opens UserInfoModifyActivity from UserInfoActivity for a result.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.view.View;

final class UserInfoModifyClickListener implements View.OnClickListener {
	private UserInfoActivity activity;

	UserInfoModifyClickListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.activity, UserInfoModifyActivity.class);
		// Request code 0, the same as the bind screens; the numbers below are the enter and exit
		// animation resources.
		this.activity.startActivityForResult(intent, 0);
		this.activity.overridePendingTransition(2130968581, 2130968589);
	}
}
