/*
 * When the player's dialog is cancelled, this interrupts the current thread and dismisses the
 * activity's progressDialog if one is set.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

final class PlayerCancelListener implements DialogInterface.OnCancelListener {
    private MediaPlayerActivity activity;

    PlayerCancelListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    public void onCancel(DialogInterface dialog) {
        Thread.currentThread().interrupt();
        if (activity.progressDialog != null)
            activity.progressDialog.dismiss();
    }
}
