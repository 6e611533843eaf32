/*
 * Dialog button handler whose onClick dismisses the dialog for any button index i and leaves the
 * stored MainActivity untouched.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

/**
 * Button handler that only closes the dialog.
 */
final class ExchangeCancelListener implements DialogInterface.OnClickListener {
    private MainActivity activity;

    ExchangeCancelListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
