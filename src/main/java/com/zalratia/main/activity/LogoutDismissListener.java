/*
 * Cancel-style button handler for the logout dialog that only dismisses it, so no logout takes
 * place.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

final class LogoutDismissListener implements DialogInterface.OnClickListener {
    private UserLayoutClickListener host;

    LogoutDismissListener(UserLayoutClickListener logoutDialogHost) {
        this.host = logoutDialogHost;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
