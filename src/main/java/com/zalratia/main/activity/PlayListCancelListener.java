/*
 * Runs when the PlayListActivity progress dialog is canceled: it interrupts the thread that calls
 * onCancel and dismisses the dialog when the field still holds one.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

final class PlayListCancelListener implements DialogInterface.OnCancelListener {
    private PlayListActivity activity;

    PlayListCancelListener(PlayListActivity activity) {
        this.activity = activity;
    }

    public final void onCancel(DialogInterface dialogInterface) {
        Thread.currentThread().interrupt();
        if (activity.progressDialog != null)
            activity.progressDialog.dismiss();
    }
}
