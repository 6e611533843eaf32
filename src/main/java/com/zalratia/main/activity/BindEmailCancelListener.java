/*
 * Cancel handler for the bind-email progress dialog: it sets the interrupt flag on the thread
 * running the callback and dismisses progressDialog if the activity has created one.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

final class BindEmailCancelListener implements DialogInterface.OnCancelListener {
    private BindEmailActivity activity;

    BindEmailCancelListener(BindEmailActivity activity) {
        this.activity = activity;
    }

    public final void onCancel(DialogInterface dialog) {
        Thread.currentThread().interrupt();
        if(this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }
    }
}
