/*
 * Runnable that copies MainActivity.pointsMessage into pointsNameLabel, doing nothing while the
 * label is null.
 */
package com.zalratia.main.activity;

final class TextUpdateTask implements Runnable {
	private MainActivity activity;

	TextUpdateTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (this.activity.pointsNameLabel != null)
			this.activity.pointsNameLabel.setText(this.activity.pointsMessage);
	}
}
