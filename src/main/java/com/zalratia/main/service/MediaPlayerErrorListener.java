/*
 * Handles MediaPlayer errors by doing nothing and reporting them as handled.
 */
package com.zalratia.main.service;

import android.media.MediaPlayer;

final class MediaPlayerErrorListener implements
        MediaPlayer.OnErrorListener {
    private MediaPlayerService owner = null;
    private MediaPlayerService service = null;

    MediaPlayerErrorListener(MediaPlayerService owner, MediaPlayerService service) {
        this.owner = owner;
        this.service = service;
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        // Error is consumed without further handling
        return true;
    }
}
