/*
 * Timer tick for the e-mail reset screen. Each run posts an empty pooled message to verifyHandler,
 * so the work runs on the handler's thread, not the Timer's.
 */
package com.zalratia.main.activity;

import android.os.Message;

import java.util.TimerTask;

final class ForgetEmailCountdownTask extends TimerTask {

    private ForgetEmailActivity activity;

    ForgetEmailCountdownTask(final ForgetEmailActivity a) {
        activity = a;
    }

    @Override
    public final void run() {
        Message message = Message.obtain();
        activity.verifyHandler.sendMessage(message);
    }

}
