/*
 * Cancel handler for the bind-mobile progress dialog: it sets the interrupt flag on the thread
 * running the callback and dismisses progressDialog if the activity holds one.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

final class BindMobileCancelListener implements DialogInterface.OnCancelListener {
    private BindMobileActivity activity;

    BindMobileCancelListener(BindMobileActivity activity) {
        this.activity = activity;
    }

    public final void onCancel(DialogInterface dialog) {
        Thread.currentThread().interrupt();
        if(this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }
    }
}
