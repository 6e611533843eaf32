/*
 * Worker-thread task that fetches a ratio through status.getRatioVc2Rmb and copies the result's
 * name and type into EpisodeListActivity's currentBookId and currentBookUrl. When the code is "1",
 * it keeps x and y as ratio and reverseRatio and saves both to preferences. It then posts message
 * 264 to downloadHandler.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.TextPlacement;
import com.zalratia.main.util.UserConfigPrefs;

final class ExchangeRatioRunnable implements Runnable {
    private EpisodeListActivity activity;

    ExchangeRatioRunnable(EpisodeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Looper.prepare();
        // These defaults remain if the request throws, so the handler reads a code other than "1".
        this.activity.currentBookId = "-1";
        this.activity.currentBookUrl = "";
        try {
            TextPlacement tp = MyApp.getInstance().status.getRatioVc2Rmb();
            this.activity.currentBookId = tp.name;
            this.activity.currentBookUrl = tp.type;
            if (this.activity.currentBookId.equals("1")) {
                this.activity.ratio = tp.x;
                this.activity.reverseRatio = tp.y;
                UserConfigPrefs sp = new UserConfigPrefs(this.activity);
                // The keys "vc_ratio" and "vc_reverseRatio" are where the values are stored for
                // later reads.
                sp.putFloat("vc_ratio", this.activity.ratio);
                sp.putFloat("vc_reverseRatio", this.activity.reverseRatio);
            }
        } catch (Exception localException) {
        }
        Message msg = new Message();
        msg.what = 264;
        this.activity.downloadHandler.sendMessage(msg);
    }
}
