/*
 * Handles messages for the player screen. Only what 264 is acted on; when the current book's
 * playlist has a non-null tracks list, it starts the book task. Any other what is ignored.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;

import com.zalratia.main.MyApp;

final class MediaPlayerMessageHandler extends Handler {
	private MediaPlayerActivity activity;

	MediaPlayerMessageHandler(MediaPlayerActivity mediaPlayerActivity) {
		this.activity = mediaPlayerActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 264:
			Thread.currentThread().interrupt();
			// Only tracks is tested for null; MyApp.currentBook and its playlist must already be
			// set when a 264 arrives.
			if (MyApp.currentBook.getPlaylist().tracks != null)
				MediaPlayerActivity.startBookTask(activity);
			break;
		}
	}
}
