/*
 * Negative button of the delete confirmation: it only closes the dialog, leaving the selection and
 * edit mode untouched, and it never reads the stored listener.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

final class DeleteCancelListener implements DialogInterface.OnClickListener
{
    private DeleteClickListener listener;

    DeleteCancelListener(DeleteClickListener listener)
    {
        this.listener = listener;
    }

    public void onClick(DialogInterface dialog, int whichButton)
    {
        dialog.dismiss();
    }
}
