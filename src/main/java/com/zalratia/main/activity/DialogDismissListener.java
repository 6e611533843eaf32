/*
 * Button handler for a dialog owned by WeiboBindClickListener that does nothing but dismiss the
 * dialog, leaving the binding as it was.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
    private WeiboBindClickListener host;

    DialogDismissListener(WeiboBindClickListener confirmDialogHost) {
        this.host = confirmDialogHost;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
