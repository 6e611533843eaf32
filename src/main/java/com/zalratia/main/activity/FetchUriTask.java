/*
 * Worker job that resolves an image url to a Uri through ImageDownloader and hands it to the given
 * handler as what=0 with the Uri in obj. PlayUriHandler is one handler that reads this shape.
 */
package com.zalratia.main.activity;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.zalratia.main.util.ImageDownloader;

final class FetchUriTask implements Runnable {
    private final Handler handler;
    private final String url;
    private MediaPlayerActivity activity;

    FetchUriTask(MediaPlayerActivity activity, String url, Handler handler) {
        this.activity = activity;
        this.url = url;
        this.handler = handler;
    }

    @Override
    public final void run() {
        ImageDownloader imageDownloader = new ImageDownloader();

        try {
            // Runs on whatever thread executes this Runnable, so the download stays off the UI
            // thread when started on a worker.
            Uri uri = imageDownloader.getImageUri(activity.appContext, url);
            Message msg = new Message();
            msg.what = 0;
            msg.obj = uri;
            handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
