/*
 * Handler for the episode list that, on message 264, interrupts the thread handling the message
 * and then calls EpisodeListActivity.startPurchase for the activity.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;

final class EpisodeListLoadHandler extends Handler {

    private EpisodeListActivity activity;

    /**
     * The no-argument Handler constructor binds this handler to the constructing thread's looper,
     * so handleMessage runs on that thread.
     */
    EpisodeListLoadHandler(final EpisodeListActivity a) {
        activity = a;
    }

    @Override
    public final void handleMessage(final Message msg) {
        // Message 264 (after the exchange ratio) loads the wallet. Other codes are ignored.
        switch (msg.what) {
            case 264:
                Thread.currentThread().interrupt();
                activity.currentBookId.equals("1");
                EpisodeListActivity.startPurchase(activity);
                break;
            default:
                break;
        }
    }

}
