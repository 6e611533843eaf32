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
				// A null or empty userId sets loadingFlag to 2 and loads the account first.
				// Otherwise the exchange of the dropped points starts directly.
				if ((MyApp.getInstance().settings.userId == null) || (MyApp.getInstance().settings.userId.length() <= 0)) {
					this.activity.loadingFlag = 2;
					this.activity.loadAccountInfo();
				} else {
					MainActivity.exchangePoints(this.activity);
				}
				break;
		}

	}
}
