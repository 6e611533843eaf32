/*
 * Timer tick for the mobile reset screen. Each run posts an empty pooled message to verifyHandler,
 * which moves the work onto that handler's thread.
 */
package com.zalratia.main.activity;

import android.os.Message;

import java.util.TimerTask;

final class ForgetMobileCountdownTask extends TimerTask {
    private ForgetMobileActivity activity;

    ForgetMobileCountdownTask(ForgetMobileActivity forgetMobileActivity) {
        this.activity = forgetMobileActivity;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        this.activity.verifyHandler.sendMessage(Message.obtain());
    }
}
