/*
 * Drives the verification-code countdown on RegistActivity. Each message takes 1000 ms off
 * secondsLeft and shows the remaining whole seconds on getCodeButton. Once the value is no longer
 * positive, it cancels and clears the task and the timer and restores the button.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;

import com.zalratia.main.R;

final class CountdownHandler extends Handler {
    private RegistActivity activity;

    CountdownHandler(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        // secondsLeft is in milliseconds. For example, 3000 becomes 2000 and shows "2". The
        // message after the one that shows "0" is the one that resets.
        if (activity.secondsLeft > 0) {
            activity.secondsLeft -= 1000;

            activity.getCodeButton.setText("" + activity.secondsLeft / 1000);

        } else {

            // Each object is cancelled before the activity's static helper clears it, and a null
            // task or timer is skipped.
            if (activity.countdownTask != null) {
                activity.countdownTask.cancel();
                RegistActivity.clearCountdownTask(activity);
            }

            if (activity.countdownTimer != null) {
                activity.countdownTimer.cancel();
                RegistActivity.clearCountdownTimer(activity);
            }

            activity.getCodeButton.setEnabled(true);
            activity.getCodeButton.setBackgroundResource(R.drawable.btn_code);
            activity.getCodeButton.setText("获取验证码");
        }
    }
}
