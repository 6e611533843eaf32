/*
 * Main-thread handler for a favourite-state result in MediaPlayerActivity; on code 264 or 0 it
 * closes the progress dialog.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;

import com.zalratia.main.R;

final class FavoriteStateHandler extends Handler {
    private MediaPlayerActivity activity;

    FavoriteStateHandler(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 264:
                Thread.currentThread().interrupt();

                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }

                // Only code 264 changes the button, resetting it to the plain favourite image.
                activity.favoriteButton.setBackgroundResource(R.drawable.podcast_favorite);
                return;
            // On 0 the button keeps whatever image it already shows.
            case 0:
                Thread.currentThread().interrupt();

                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }

                return;
            default:
                return;
        }
    }
}
