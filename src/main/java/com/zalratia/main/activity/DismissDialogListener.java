/*
 * Dialog button listener whose click only dismisses the dialog; it holds the
 * DownloadGridLongClickListener it was created with.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

final class DismissDialogListener implements android.content.DialogInterface.OnClickListener {
    private DownloadGridLongClickListener listener;

    DismissDialogListener(DownloadGridLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
