/*
 * Click listener that opens RegistActivity from the main screen, tagging the intent with a
 * fromactivity extra and playing slide animations.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.zalratia.main.R;

final class MainRegisterLoginClickListener implements OnClickListener {
	private MainActivity activity;
	
	MainRegisterLoginClickListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, RegistActivity.class);
		Bundle bundle = new Bundle();
		// Same extras as RegisterHintClickListener: "fromactivity" is set to "login".
		bundle.putString("fromactivity", "login");
		intent.putExtras(bundle);
		activity.startActivity(intent);
		// Called after startActivity so slide_in and slide_out replace the default transition for
		// this launch.
		activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
	}
}
