/*
 * Switches the home screen's record list to mode 1, swapping which pair of record buttons is
 * visible, and reloads the download records; RecordButton2ClickListener switches back to mode 0.
 */
package com.zalratia.main.activity;

import android.view.View;

import com.zalratia.main.util.AppState;

final class RecordButton3ClickListener implements View.OnClickListener {
    private MainActivity activity;

    RecordButton3ClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    /**
     * listMode 1 shows buttons 2 and 4 and hides 1 and 3. updateFlag is cleared before
     * refreshRecords redraws the list.
     */
    public final void onClick(final View v) {
        activity.listMode = 1;
        // GONE rather than INVISIBLE frees the hidden buttons' space in the layout.
        activity.recordButton1.setVisibility(View.GONE);
        activity.recordButton3.setVisibility(View.GONE);

        activity.recordButton2.setVisibility(View.VISIBLE);
        activity.recordButton4.setVisibility(View.VISIBLE);

        AppState.updateFlag = 0;

        activity.loadDownloadRecords();
    }

}
