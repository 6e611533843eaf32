/*
 * Every message posted here, whatever its what, calls MediaPlayerActivity.tickSleepTimer for the
 * player screen on this handler's thread.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;

final class MediaPlayerUpdateHandler extends Handler {
	private MediaPlayerActivity activity;

	MediaPlayerUpdateHandler(MediaPlayerActivity mediaPlayerActivity) {
		this.activity = mediaPlayerActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		MediaPlayerActivity.tickSleepTimer(activity);
	}
}
