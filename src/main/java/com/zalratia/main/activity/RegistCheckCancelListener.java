/*
 * Reacts to the user cancelling a dialog by interrupting the thread that runs the callback and
 * dismissing RegistActivity's progressDialog if it is set.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

final class RegistCheckCancelListener implements DialogInterface.OnCancelListener {
    private RegistActivity activity;

    RegistCheckCancelListener(RegistActivity activity) {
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
