/*
 * Click listener that opens BindMobileActivity from UserInfoActivity, asking it to bind or unbind
 * depending on whether a mobile number is stored.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.view.View;

import com.zalratia.main.MyApp;

final class MobileBindClickListener implements View.OnClickListener {
	private UserInfoActivity activity;

	MobileBindClickListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.activity, BindMobileActivity.class);
		// settings.language holds the mobile number, which UserInfoHandler stores as "" when the
		// server sent "null"; null or empty means "bind".
		if ((MyApp.getInstance().settings.language == null) || (MyApp.getInstance().settings.language.length() <= 0))
			intent.putExtra("bindtype", "bind");
		else {
			intent.putExtra("bindtype", "unbind");
		}
		// Request code 0; the numbers below are the enter and exit animation resources.
		this.activity.startActivityForResult(intent, 0);
		this.activity.overridePendingTransition(2130968581, 2130968589);
	}
}
