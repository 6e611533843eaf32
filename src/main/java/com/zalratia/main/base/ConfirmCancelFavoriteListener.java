/*
 * Positive-button handler of the cancel-favorite dialog: it closes the dialog, then starts
 * FavoriteAdapter's loading for the row position captured when the dialog was built.
 */
package com.zalratia.main.base;

import android.content.DialogInterface;

final class ConfirmCancelFavoriteListener implements DialogInterface.OnClickListener {
    private FavoriteClickListener dialog;
    private final int position;

    ConfirmCancelFavoriteListener(FavoriteClickListener dialog, int position) {
    	this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // this.dialog is the FavoriteClickListener field; the parameter of the same name shadows
        // it.
        FavoriteAdapter.startLoading(this.dialog.owner, this.position);
    }
}
