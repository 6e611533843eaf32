/*
 * Runs a one-second loop that broadcasts the player's position and duration with flag 2 on message
 * 1.
 */
package com.zalratia.main.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class MediaPlayerProgressHandler extends Handler {
    private MediaPlayerService owner = null;
    private MediaPlayerService service = null;

    MediaPlayerProgressHandler(MediaPlayerService owner, MediaPlayerService service) {
        this.owner = owner;
        this.service = service;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            if (service.mediaPlayer.isPlaying()) {
                // Saves the duration while playing, so that when paused the broadcast reports this
                // stored value rather than asking the player.
                service.savedPosition = service.mediaPlayer.getDuration();
            }
            service.sendBroadcast(new Intent("com.zalratia.main.broadcast")
                    .putExtra("flag", 2)
                    .putExtra("currentPosition",
                            service.mediaPlayer.getCurrentPosition())
                    .putExtra("duration",
                            !service.mediaPlayer.isPlaying() ? service.savedPosition : service.mediaPlayer.getDuration()));
            // Posting message 1 again keeps the loop going indefinitely; a single message 1 starts
            // it, and nothing here ever stops it.
            MediaPlayerService.getProgressHandler(service).sendEmptyMessageDelayed(1, 1000);
        }
    }
}
