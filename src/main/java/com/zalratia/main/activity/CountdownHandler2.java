/*
 * Counts down the password-reset screen's resend wait, one tick per message, and when it runs out
 * cancels the task and timer and re-enables the get-code button.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;

import com.zalratia.main.R;

final class CountdownHandler2 extends Handler {
	
	private  ResetPasswordActivity activity;
	
	CountdownHandler2 (ResetPasswordActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Each message subtracts 1000. From 3000 the value goes 2000, 1000, 0, and the fourth
		// message sees 0 and takes the else branch.
		if (activity.secondsLeft > 0) {
			activity.secondsLeft -= 1000;
		} else {
			if (activity.countdownTask != null) {
				activity.countdownTask.cancel();
				ResetPasswordActivity.clearCountdownTask(activity);
			}
			if (activity.countdownTimer != null) {
				activity.countdownTimer.cancel();
				ResetPasswordActivity.clearCountdownTimer(activity);
			}
			activity.getCodeButton.setEnabled(true);
			activity.getCodeButton.setBackgroundResource(R.drawable.signup_code_bg_enabled);
		}
	}

}
