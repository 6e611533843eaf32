/*
 * When the dialog is cancelled, this interrupts the current thread and dismisses the activity's
 * progressDialog; the null check covers a dialog that was never created.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

final class BookPartCancelListener implements DialogInterface.OnCancelListener {
    private BookPartActivity activity;

    BookPartCancelListener(BookPartActivity activity) {
        this.activity = activity;
    }

    public void onCancel(DialogInterface dialog) {
        Thread.currentThread().interrupt();
        if (activity.progressDialog != null)
            activity.progressDialog.dismiss();
    }
}
