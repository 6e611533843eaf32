/*
 * Cancel listener that interrupts the thread delivering the cancel and dismisses RegistActivity's
 * progressDialog, skipping the dismiss when it is null.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

final class RegistCodeCancelListener implements DialogInterface.OnCancelListener {
    private RegistActivity activity;

    RegistCodeCancelListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface idw) {
        Thread.currentThread().interrupt();
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }
}
