/*
 * When the player finishes preparing, it starts the once-a-second progress loop and broadcasts
 * flag 4 to listeners.
 */
package com.zalratia.main.service;

import android.content.Intent;
import android.media.MediaPlayer;

final class MediaPlayerPreparedListener implements
        MediaPlayer.OnPreparedListener {
    private MediaPlayerService owner = null;
    private MediaPlayerService service = null;

    MediaPlayerPreparedListener(MediaPlayerService owner, MediaPlayerService service) {
        this.owner = owner;
        this.service = service;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Message 1 makes MediaPlayerProgressHandler report the position once and then reschedule
        // itself every second.
        MediaPlayerService.getProgressHandler(service).sendEmptyMessage(1);
        service.sendBroadcast(new Intent("com.zalratia.main.broadcast")
                .putExtra("flag", 4));
    }
}
