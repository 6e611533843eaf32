/*
 * Opens RegistActivity from MainActivity's register hint, passing fromactivity set to login in the
 * extras and playing the slide_in and slide_out transition.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.zalratia.main.R;

final class RegisterHintClickListener implements OnClickListener {
	private MainActivity activity;
	
	RegisterHintClickListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, RegistActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("fromactivity", "login");
		intent.putExtras(bundle);
		activity.startActivity(intent);
		// Called right after startActivity so that the transition applies to this launch.
		activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
	}
}
