package com.zalratia.main.activity;

import android.os.Message;

import java.util.TimerTask;

/**
 * Each tick sends an empty message to verifyHandler from the timer thread.
 */
final class ForgetEmailTimerTask extends TimerTask {

    private ForgetEmailActivity activity;

    ForgetEmailTimerTask(final ForgetEmailActivity a) {
        activity = a;
    }

    @Override
    public final void run() {
        Message message = Message.obtain();
        activity.verifyHandler.sendMessage(message);
    }

}
