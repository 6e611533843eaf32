/*
 * Confirm button handler for the logout dialog owned by UserLayoutClickListener: it closes the
 * dialog, then calls logout on the host's activity.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

final class LogoutConfirmClickListener implements DialogInterface.OnClickListener {
    private UserLayoutClickListener host;

    LogoutConfirmClickListener(UserLayoutClickListener logoutDialogHost) {
        this.host = logoutDialogHost;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.host.activity.logout();
    }
}
