/*
 * Dismisses RegistActivity's progressDialog, when present, after interrupting the current thread;
 * it runs when the dialog it is registered on is cancelled.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

final class RegistResendCancelListener implements DialogInterface.OnCancelListener {
    private RegistActivity activity;

    RegistResendCancelListener(RegistActivity activity) {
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
