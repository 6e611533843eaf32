/*
 * Fetches two rate pairs in order on a background thread, then sends message 264 to the activity's
 * exchangeRateHandler. Each reply's status and text go into currentBookId and currentBookUrl,
 * which the handler reads. The x and y values go into the activity fields and UserConfigPrefs only
 * when that status is "1".
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.TextPlacement;
import com.zalratia.main.util.UserConfigPrefs;

/**
 * Loads two pairs of rates in sequence and persists each pair when its request succeeds.
 */
final class ExchangeRatioTask implements Runnable {
    private MainActivity activity;

    ExchangeRatioTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Looper.prepare();
        // These are the values the handler sees when the first request throws: status "-1" and
        // empty text. If only the second request throws, the status stays "1" from the first.
        this.activity.currentBookId = "-1";
        this.activity.currentBookUrl = "";
        try {
            TextPlacement fetchTopPrograms = MyApp.getInstance().status.getRatioWanpu2Rmb();
            this.activity.currentBookId = fetchTopPrograms.name;
            this.activity.currentBookUrl = fetchTopPrograms.type;
            if (this.activity.currentBookId.equals("1")) {
                this.activity.ratioValue = fetchTopPrograms.x;
                this.activity.reverseRatio = fetchTopPrograms.y;
                // The first pair is saved before the second request starts, so it stays saved even
                // if that request fails.
                UserConfigPrefs prefs = new UserConfigPrefs(MainActivity.appContext);
                prefs.putFloat("ratio", this.activity.ratioValue);
                prefs.putFloat("reverseRatio", this.activity.reverseRatio);
                // The second request runs only when the first reports "1". Its status then
                // replaces the first one in currentBookId and currentBookUrl.
                TextPlacement fetchRecommended = MyApp.getInstance().status.getRatioVc2Rmb();
                this.activity.currentBookId = fetchRecommended.name;
                this.activity.currentBookUrl = fetchRecommended.type;
                if (this.activity.currentBookId.equals("1")) {
                    this.activity.vcRatio = fetchRecommended.x;
                    this.activity.vcReverseRatio = fetchRecommended.y;
                    // PlayListLoadTask writes these same keys.
                    prefs.putFloat("vc_ratio", this.activity.vcRatio);
                    prefs.putFloat("vc_reverseRatio", this.activity.vcReverseRatio);
                }
            }
        } catch (Exception e) {
        }
        // This runs after the try block, so the handler is notified whether or not a request
        // failed.
        Message message = new Message();
        message.what = 264;
        this.activity.exchangeRateHandler.sendMessage(message);
    }
}
