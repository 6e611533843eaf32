/*
 * Listens to the player seek bar and hands each user-made progress value to MediaPlayerStarter,
 * which runs on a new thread with this listener and that value.
 */
package com.zalratia.main.activity;

import android.widget.SeekBar;

final class PlayerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	
	private MediaPlayerActivity activityRef;
	/**
	 * Package-visible so the MediaPlayerStarter given this listener can reach the activity.
	 */
	final MediaPlayerActivity activity;

	PlayerSeekBarListener(MediaPlayerActivity ref, MediaPlayerActivity mediaPlayerActivity) {
		this.activityRef = ref;
		this.activity = mediaPlayerActivity;
		}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Changes set from code arrive with fromUser false and start nothing.
		if (fromUser)
			new Thread(new MediaPlayerStarter(this, progress)).start();
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}
}
