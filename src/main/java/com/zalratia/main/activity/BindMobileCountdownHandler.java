/*
 * Drives the send-code button countdown. Each message from the timer task lowers the activity's
 * secondsLeft by 1000 and shows the whole seconds on the button. Once the value reaches zero, the
 * handler stops the timer and restores the button.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;

import com.zalratia.main.R;

final class BindMobileCountdownHandler extends Handler {
    private BindMobileActivity activity;

    BindMobileCountdownHandler(BindMobileActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        if(this.activity.secondsLeft > 0) {
            // secondsLeft counts milliseconds: 60000 becomes 59000 and the button shows "59". At
            // 1000 it becomes 0 and shows "0", and the next message takes the reset branch.
            this.activity.secondsLeft -= 1000;
            this.activity.sendCodeButton.setText(this.activity.secondsLeft / 1000 + "");
        } else {
            // The task and the timer are both cancelled and nulled, so a later countdown can
            // create new ones.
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
            this.activity.sendCodeButton.setText("获取验证码");
        }
    }
}
