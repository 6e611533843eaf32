/*
 * Cancel handler for a BindEmailActivity dialog: on cancel it interrupts the current thread, then
 * closes the activity's progress dialog if one is set.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

final class BindEmailDismissCancelListener implements DialogInterface.OnCancelListener {
    private BindEmailActivity activity;

    BindEmailDismissCancelListener(BindEmailActivity bindEmailActivity) {
        this.activity = bindEmailActivity;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        // Only the interrupt flag of the thread delivering this callback is set; the null check
        // keeps a missing dialog from throwing.
        Thread.currentThread().interrupt();
        if (this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }
    }
}
