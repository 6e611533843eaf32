/*
 * Main-thread handler that receives what=0 messages with a Uri and redraws the circular cover once
 * the image is available.
 */
package com.zalratia.main.activity;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

final class PlayUriHandler extends Handler {
    private final String url;
    private MediaPlayerActivity activity;

    PlayUriHandler(MediaPlayerActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 0) {
            Uri uri = (Uri)msg.obj;
            if (uri != null) {
                // Draws from the url given to the constructor, not from the Uri; the Uri is only
                // checked for null.
                activity.drawCircleCover(url);
            }
        }
    }
}
