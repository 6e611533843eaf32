/*
 * Cancel handler that interrupts the calling thread and dismisses the activity's progressDialog.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

final class FavoritesCancelListener implements DialogInterface.OnCancelListener {

    private MainActivity activity;

    FavoritesCancelListener(final MainActivity a) {
        activity = a;
    }

    @Override
    public final void onCancel(final DialogInterface dialog) {
        // Thread.currentThread() is the thread delivering the cancel callback, so only that
        // thread's interrupt flag is set.
        Thread.currentThread().interrupt();
        // Cancelling dismisses progressDialog only when one was created.
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }

}
