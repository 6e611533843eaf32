package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;

import com.zalratia.main.MyApp;

final class UserStateHandler extends Handler {
	private MainActivity activity;

	UserStateHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 264:
				// A null or empty uid sets loadingFlag to 2 before access$11500. Otherwise
				// access$2000 runs directly.
				if ((MyApp.getInstance().settings.uid == null) || (MyApp.getInstance().settings.uid.length() <= 0)) {
					this.activity.loadingFlag = 2;
					this.activity.loadAccountInfo();
				} else {
					MainActivity.showSettingsPage(this.activity);
				}
				break;
		}

	}
}
