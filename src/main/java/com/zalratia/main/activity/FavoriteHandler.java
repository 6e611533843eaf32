/*
 * Main-thread handler for the result of adding a favourite in MediaPlayerActivity. Code 264 closes
 * the progress dialog, swaps favoriteButton to the collected image and shows a success toast. Code
 * 0 closes the dialog and shows a failure toast.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalratia.main.R;

final class FavoriteHandler extends Handler {
    private MediaPlayerActivity activity;

    FavoriteHandler(MediaPlayerActivity activity) {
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

                activity.favoriteButton.setBackgroundResource(R.drawable.podcast_collected);

                Toast.makeText(activity, "收藏成功！", Toast.LENGTH_SHORT).show();
                return;
            case 0:
                Thread.currentThread().interrupt();

                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }

                Toast.makeText(activity, "收藏失败！", Toast.LENGTH_SHORT).show();

                return;
            // Any other what value is ignored and leaves the dialog open.
            default:
                return;
        }
    }
}
