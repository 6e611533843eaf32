/*
 * Background job that fetches an exchange ratio pair for PlayListActivity, stores the reply's name
 * and type, and on a "1" result saves x and y to the activity and to prefs, then messages
 * loadHandler.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.TextPlacement;
import com.zalratia.main.util.UserConfigPrefs;

final class PlayListLoadTask implements Runnable {
    private PlayListActivity activity;

    PlayListLoadTask(PlayListActivity playListActivity) {
        this.activity = playListActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Looper.prepare();
        // Defaults left in place when getRatioVc2Rmb throws, as the catch is empty.
        this.activity.currentBookId = "-1";
        this.activity.currentBookUrl = "";
        try {
            TextPlacement fetchRecommended = MyApp.getInstance().status.getRatioVc2Rmb();
            this.activity.currentBookId = fetchRecommended.name;
            this.activity.currentBookUrl = fetchRecommended.type;
            if (this.activity.currentBookId.equals("1")) {
                // minRate and pointsRate change only on a "1" result; otherwise they keep their
                // earlier values.
                this.activity.minRate = fetchRecommended.x;
                this.activity.pointsRate = fetchRecommended.y;
                // ExchangeRatioTask writes the same prefs keys, so whichever task runs last wins.
                UserConfigPrefs prefs = new UserConfigPrefs(this.activity);
                prefs.putFloat("vc_ratio", this.activity.minRate);
                prefs.putFloat("vc_reverseRatio", this.activity.pointsRate);
            }
        } catch (Exception e) {
        }
        // Code 264 is sent whatever the outcome.
        Message message = new Message();
        message.what = 264;
        this.activity.loadHandler.sendMessage(message);
    }
}
