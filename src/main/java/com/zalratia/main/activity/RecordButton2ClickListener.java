package com.zalratia.main.activity;

import android.view.View;

import com.zalratia.main.util.AppState;

final class RecordButton2ClickListener implements View.OnClickListener {
    private MainActivity activity;

    RecordButton2ClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    /**
     * listMode 0 is the inverse of RecordButton3ClickListener: buttons 1 and 3 are shown and 2 and 4 hidden,
     * then updateFlag is cleared and records refreshed.
     */
    public final void onClick(final View v) {
        activity.listMode = 0;
        activity.recordButton1.setVisibility(View.VISIBLE);
        activity.recordButton3.setVisibility(View.VISIBLE);

        activity.recordButton2.setVisibility(View.GONE);
        activity.recordButton4.setVisibility(View.GONE);

        AppState.updateFlag = 0;

        activity.loadDownloadRecords();
    }

}
