/*
 * Runs off the UI thread: queries getRatioVc2Rmb and stores the reply's name and type as
 * currentBookId and currentBookUrl. On "1" it keeps x and y as minScale and maxScale and saves
 * them to preferences, then posts 264 to refreshHandler.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.TextPlacement;
import com.zalratia.main.util.UserConfigPrefs;

final class TradeLoader implements Runnable {

	private TradeActivity activity;
	
	TradeLoader(TradeActivity a) {
		this.activity = a;
	}

	@Override
	public final void run() {
		Looper.prepare();
		
		// Starting from "-1" means a thrown request leaves a status other than "1" for the reader.
		activity.currentBookId = "-1";
		activity.currentBookUrl = "";
		try {
			// Fetch the exchange ratios and store them in the preferences
			TextPlacement pri = MyApp.getInstance().status.getRatioVc2Rmb();
			activity.currentBookId = pri.name;
			activity.currentBookUrl = pri.type;
			if (activity.currentBookId.equals("1")) {
				activity.minScale = pri.x;
				activity.maxScale = pri.y;
				UserConfigPrefs prefs = new UserConfigPrefs(activity);
				prefs.putFloat("vc_ratio", activity.minScale);
				prefs.putFloat("vc_reverseRatio", activity.maxScale);
			}
		} catch (Exception e) {
		}
		
		Message msg = new Message();
		msg.what = 264;
		activity.refreshHandler.sendMessage(msg);
	}
}
