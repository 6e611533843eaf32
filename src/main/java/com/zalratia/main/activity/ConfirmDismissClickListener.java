/*
 * Button handler for a confirm dialog owned by WeiboBindClickListener: it closes the dialog, then
 * asks the host's activity to unbind Weibo.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

final class ConfirmDismissClickListener implements DialogInterface.OnClickListener {
    private WeiboBindClickListener host;

    ConfirmDismissClickListener(WeiboBindClickListener confirmDialogHost) {
        this.host = confirmDialogHost;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.host.activity.unbindWeibo();
    }
}
