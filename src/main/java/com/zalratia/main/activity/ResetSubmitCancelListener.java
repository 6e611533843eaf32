/*
 * Handles cancellation for ResetPasswordActivity by interrupting the thread the callback runs on
 * and dismissing progressDialog when one has been created.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

final class ResetSubmitCancelListener implements DialogInterface.OnCancelListener {
    private ResetPasswordActivity activity;

    ResetSubmitCancelListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    public final void onCancel(DialogInterface dialogInterface) {
        Thread.currentThread().interrupt();
        if (activity.progressDialog != null)
            activity.progressDialog.dismiss();
    }

}
