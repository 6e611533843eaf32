/*
 * Ticks the send-code countdown on the forgot-password screen, one message per tick.
 * countdownSeconds is in milliseconds and loses 1000 per tick while it is positive. Once it is no
 * longer positive, the timer and task are cancelled and cleared and the button is re-enabled with
 * its default background. The button text is not changed here.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;

import com.zalratia.main.R;

final class ForgetMobileCountdownHandler extends Handler {
    private ForgetMobileActivity activity;

    ForgetMobileCountdownHandler(ForgetMobileActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        if(this.activity.countdownSeconds > 0) {
            // A start of 3000 takes three ticks to reach 0 and a fourth to reset the button.
            this.activity.countdownSeconds -= 1000;
        } else {
            if(this.activity.countdownTask != null) {
                this.activity.countdownTask.cancel();
                this.activity.countdownTask = null;
            }

            if(this.activity.countdownTimer != null) {
                this.activity.countdownTimer.cancel();
                this.activity.countdownTimer = null;
            }

            this.activity.sendCodeButton.setEnabled(true);
            this.activity.sendCodeButton.setBackgroundResource(R.drawable.btn_default_selector);
        }
    }
}
