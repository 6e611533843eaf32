/*
 * Negative button of the download delete dialog: it only dismisses the dialog, so the checked
 * items and edit mode stay as they were.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;

final class MyDownloadDismissListener implements DialogInterface.OnClickListener
{
    private MyDownloadChildDeleteClickListener listener;
    
    MyDownloadDismissListener(MyDownloadChildDeleteClickListener listener)
    {
        this.listener = listener;
    }
    
    public void onClick(DialogInterface dialog, int whichButton) 
    {
        dialog.dismiss();
    }
}
