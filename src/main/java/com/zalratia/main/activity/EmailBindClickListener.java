/*
 * Click listener that opens BindEmailActivity from UserInfoActivity, asking it to bind or unbind
 * depending on whether an email is stored.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.view.View;

import com.zalratia.main.MyApp;

final class EmailBindClickListener implements View.OnClickListener {
	private UserInfoActivity activity;

	EmailBindClickListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.activity, BindEmailActivity.class);
		// settings.summary holds the email, which UserInfoHandler stores as "" when the server
		// sent "null"; a null or empty value means "bind".
		if ((MyApp.getInstance().settings.summary == null) || (MyApp.getInstance().settings.summary.length() <= 0))
			intent.putExtra("bindtype", "bind");
		else {
			intent.putExtra("bindtype", "unbind");
		}
		// Request code 0; the two numbers below are the enter and exit animation resources.
		this.activity.startActivityForResult(intent, 0);
		this.activity.overridePendingTransition(2130968581, 2130968589);
	}
}
