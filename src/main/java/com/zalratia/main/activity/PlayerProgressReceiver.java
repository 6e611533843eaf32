package com.zalratia.main.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalratia.main.util.StorageUtils;

/**
 * The player screen's receiver of the play service's broadcasts: flag 2 shows the position, the
 * duration and the seek bar (in percent of the duration); every flag then goes on as on the home
 * screen (history, the next episode, the stop after this episode) while the player is shown.
 */
final class PlayerProgressReceiver extends BroadcastReceiver {
	private MediaPlayerActivity activity;
	private PlayStateReceiver playState;

	PlayerProgressReceiver(MediaPlayerActivity broadcastHost, MediaPlayerActivity player) {
		this.activity = player;
		this.playState = new PlayStateReceiver(broadcastHost, player, true);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent.getIntExtra("flag", 0) == 2) {
			int duration = intent.getIntExtra("duration", 0);
			int position = Math.max(0, Math.min(intent.getIntExtra("currentPosition", 0), duration));
			activity.currentTimeText.setText(StorageUtils.formatDuration(position));
			activity.totalTimeText.setText(StorageUtils.formatDuration(duration));
			if (duration > 0) {
				activity.progressBar.setProgress((int) (100L * position / duration));
			}
		}
		playState.onReceive(context, intent);
	}
}
