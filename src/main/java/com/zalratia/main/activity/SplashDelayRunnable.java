package com.zalratia.main.activity;

/**
 * Runs on a background thread while the splash shows: waits the splash time, then messages the
 * splash's handler.
 */
final class SplashDelayRunnable implements Runnable {

	private static final long DELAY_MS = 2000;

	private SplashActivity activity;

	SplashDelayRunnable(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			Thread.sleep(DELAY_MS);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		activity.handler.sendEmptyMessage(0);
	}
}
