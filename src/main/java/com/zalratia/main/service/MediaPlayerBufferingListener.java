/*
 * Forwards MediaPlayer buffering progress as a "com.zalratia.main.broadcast" intent with flag 1
 * and stores the latest percent on the service.
 */
package com.zalratia.main.service;

import android.content.Intent;
import android.media.MediaPlayer;

final class MediaPlayerBufferingListener implements
        MediaPlayer.OnBufferingUpdateListener {
    private MediaPlayerService owner = null;
    private MediaPlayerService service = null;

    MediaPlayerBufferingListener(MediaPlayerService owner, MediaPlayerService service) {
        this.owner = owner;
        this.service = service;
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mp, int percent) {
        service.sendBroadcast(new Intent("com.zalratia.main.broadcast")
                .putExtra("flag", 1)
                .putExtra("percent", percent));
        // Keeps the latest buffered percent (0–100) on the service for code that reads
        // progressThreshold.
        service.progressThreshold = percent;
    }
}
