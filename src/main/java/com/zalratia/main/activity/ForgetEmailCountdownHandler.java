/*
 * Ticks the resend countdown on the forgot-password screen: each message lowers countdownSeconds
 * by 1000, and once it is zero or below, cancels the timer and re-enables the send-code button.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;

final class ForgetEmailCountdownHandler extends Handler {
	
	private ForgetEmailActivity activity;
	
	ForgetEmailCountdownHandler(ForgetEmailActivity activity) {		
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Counts down in 1000 ms steps; once done, stops the timer and re-enables the button
		if (this.activity.countdownSeconds > 0) {
			// Starting from 60000, sixty messages bring the value to 0 and the sixty-first
			// finishes the countdown.
			this.activity.countdownSeconds -= 1000;
		} else {
			// Both fields are nulled after cancel so later checks see no running timer or task.
			if (this.activity.countdownTask != null) {
				this.activity.countdownTask.cancel();
				this.activity.countdownTask = null;
			}
			if (this.activity.countdownTimer != null) {
				this.activity.countdownTimer.cancel();
				this.activity.countdownTimer = null;
			}
			this.activity.sendCodeButton.setEnabled(true);
			this.activity.sendCodeButton.setBackgroundResource(2130837866);
		}
	}
}
