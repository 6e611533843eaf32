/*
 * Timer task that posts one empty message to the activity's resultHandler on each run, so the
 * countdown work happens on that handler's thread instead of the Timer thread.
 */
package com.zalratia.main.activity;

import android.os.Message;

import java.util.TimerTask;

final class BindEmailCountdownTask extends TimerTask {
    private BindEmailActivity activity;

    BindEmailCountdownTask(BindEmailActivity bindEmailActivity) {
        this.activity = bindEmailActivity;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        Message obtain = Message.obtain();
        this.activity.resultHandler.sendMessage(obtain);
    }
}
