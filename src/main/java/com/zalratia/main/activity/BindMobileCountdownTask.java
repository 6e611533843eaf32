/*
 * Timer task that posts one empty message to resultHandler on each tick, so the countdown updates
 * run on that handler's thread.
 */
package com.zalratia.main.activity;

import android.os.Message;

import java.util.TimerTask;

final class BindMobileCountdownTask extends TimerTask {
    private BindMobileActivity activity;

    BindMobileCountdownTask(BindMobileActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        Message msg = Message.obtain();
        this.activity.resultHandler.sendMessage(msg);
    }
}
