/*
 * Cancel callback for the player screen. It interrupts the thread delivering the callback and
 * closes the activity's progress dialog, checking that dialog for null first.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

/**
 * 取消时关闭进度对话框
 * com.zalratia.main.activity.MediaPlayerCancelListener.java
 */
final class MediaPlayerCancelListener
        implements
            DialogInterface.OnCancelListener {

    private MediaPlayerActivity activity;

    MediaPlayerCancelListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Thread.currentThread().interrupt();
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }
}
