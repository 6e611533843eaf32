/*
 * Runs when EpisodeListActivity's progress dialog is cancelled: it interrupts the thread
 * delivering this callback and dismisses the activity's progress dialog if one exists.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

final class EpisodeListCancelListener implements DialogInterface.OnCancelListener {
    private EpisodeListActivity activity;

    EpisodeListCancelListener(EpisodeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Thread.currentThread().interrupt();
        if (this.activity.progressDialog != null)
            this.activity.progressDialog.dismiss();
    }
}
