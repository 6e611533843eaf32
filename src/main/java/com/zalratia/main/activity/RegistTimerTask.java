/*
 * Each time the timer runs, sends an empty message to the registration screen's countdownHandler,
 * so each tick is handled on that handler's thread.
 */
package com.zalratia.main.activity;

import android.os.Message;

import java.util.TimerTask;

final class RegistTimerTask extends TimerTask {
	
	private RegistActivity activity;

	RegistTimerTask(RegistActivity registActivity) {
		this.activity = registActivity;
	}

	@Override
	public final void run() {
		Message message = Message.obtain();
		this.activity.countdownHandler.sendMessage(message);
	}
}
