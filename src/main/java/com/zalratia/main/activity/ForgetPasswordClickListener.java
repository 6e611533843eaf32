/*
 * Click handler on the main screen that opens ForgetMobileActivity for password recovery.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.zalratia.main.R;

final class ForgetPasswordClickListener implements OnClickListener {
	private MainActivity activity;
	
	ForgetPasswordClickListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Opens ForgetMobileActivity with the push-left transition, which applies because it
		// directly follows startActivity.
		Intent booksIntent = new Intent(activity, ForgetMobileActivity.class);
		// Unlike the list launchers here, this attaches no extras and leaves AppState.updateFlag
		// unchanged.
		activity.startActivity(booksIntent);
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
