/*
 * On each timer tick sends a fresh pooled Message to the activity's countdownHandler, so the
 * countdown work runs on that handler's thread instead of the Timer thread.
 */
package com.zalratia.main.activity;

import android.os.Message;

import java.util.TimerTask;

final class ResetPasswordTimerTask extends TimerTask {
    private ResetPasswordActivity activity;

    ResetPasswordTimerTask(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        Message message = Message.obtain();
        activity.countdownHandler.sendMessage(message);
    }

}
