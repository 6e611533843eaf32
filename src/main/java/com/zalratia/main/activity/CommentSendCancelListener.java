/*
 * When the send dialog is cancelled, this interrupts the current thread and dismisses the
 * activity's progressDialog if one exists.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

final class CommentSendCancelListener implements DialogInterface.OnCancelListener {
    private CommentSendActivity activity;

    CommentSendCancelListener(CommentSendActivity activity) {
        this.activity = activity;
    }

    public void onCancel(DialogInterface dialog) {
        Thread.currentThread().interrupt();
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }
}
