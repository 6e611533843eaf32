/*
 * Prepares a Looper for the worker thread it runs on. It then passes the stored index and the
 * holder's activity to MediaPlayerActivity.seekTo.
 */
package com.zalratia.main.activity;

import android.os.Looper;

final class MediaPlayerStarter implements Runnable {
    private PlayerSeekBarListener holder;
    private final int index;

    MediaPlayerStarter(final PlayerSeekBarListener holder, final int index) {
        this.holder = holder;
        this.index = index;
    }

    public final void run() {
        Looper.prepare();
        MediaPlayerActivity.seekTo(holder.activity, index);
    }

}
