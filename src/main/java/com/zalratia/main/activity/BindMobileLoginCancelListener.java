/*
 * When the login progress dialog on the bind-mobile screen is cancelled, it interrupts the thread
 * running the callback and dismisses the activity's stored progress dialog.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

final class BindMobileLoginCancelListener implements DialogInterface.OnCancelListener {
    private BindMobileActivity activity;

    BindMobileLoginCancelListener(BindMobileActivity activity) {
        this.activity = activity;
    }

    public final void onCancel(DialogInterface dialog) {
        Thread.currentThread().interrupt();
        if(this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }
    }
}
