package com.zalratia.main.activity;

import android.content.DialogInterface;

/**
 * Closes the dialog and takes no other action.
 */
final class DismissDialogListener implements android.content.DialogInterface.OnClickListener {
    private DownloadItemLongClickListener listener;

    DismissDialogListener(DownloadItemLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
