package com.zalratia.main.activity;

import android.content.DialogInterface;

final class BindEmailLoginCancelListener implements DialogInterface.OnCancelListener {
    private BindEmailActivity activity;

    BindEmailLoginCancelListener(BindEmailActivity activity) {
        this.activity = activity;
    }

    /**
     * Used for the dialog shown during the app login. Same behaviour as
     * BindEmailCancelListener.
     */
    public final void onCancel(DialogInterface dialog) {
        Thread.currentThread().interrupt();
        if(this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }
    }
}
