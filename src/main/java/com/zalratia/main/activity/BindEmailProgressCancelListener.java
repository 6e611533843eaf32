/*
 * Cancel listener with the same behaviour as the dismiss variant: it flags the current thread as
 * interrupted and closes the activity's progress dialog when present.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

final class BindEmailProgressCancelListener implements DialogInterface.OnCancelListener {
    private BindEmailActivity activity;

    BindEmailProgressCancelListener(BindEmailActivity bindEmailActivity) {
        this.activity = bindEmailActivity;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        // The interrupt is raised before the dismiss, so the dialog is still closed even though
        // the flag is set on the calling thread.
        Thread.currentThread().interrupt();
        if (this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }
    }
}
