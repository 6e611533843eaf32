package com.zalratia.main.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * Ends the splash: when the delay runnable's message arrives, opens the home screen and closes
 * the splash.
 */
final class SplashHandler extends Handler {

	private SplashActivity activity;

	SplashHandler(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		activity.startActivity(new Intent(activity, MainActivity.class));
		activity.finish();
	}
}
