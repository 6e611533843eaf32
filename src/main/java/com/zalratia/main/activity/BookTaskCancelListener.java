/*
 * Cancel handler for the player's progress dialog: it interrupts the calling thread and dismisses
 * activity.progressDialog.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

/**
 * 取消时关闭进度对话框
 * com.zalratia.main.activity.BookTaskCancelListener.java
 */
final class BookTaskCancelListener
        implements
            DialogInterface.OnCancelListener {

    private MediaPlayerActivity activity;

    BookTaskCancelListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Thread.currentThread().interrupt();
        // The dialog field may be null, and the check avoids a NullPointerException then.
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }
}
