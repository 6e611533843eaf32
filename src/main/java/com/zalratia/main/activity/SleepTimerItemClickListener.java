/*
 * Item handler for the sleep timer list: it maps the tapped position to a mode in
 * AppState.currentIndex and, for timed rows, a value in AppState.pageIndex, logs the row's text,
 * then leaves through the back path.
 */
package com.zalratia.main.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.zalratia.main.feed.HistoryEntry;
import com.zalratia.main.util.Analytics;
import com.zalratia.main.util.AppState;

final class SleepTimerItemClickListener implements AdapterView.OnItemClickListener {
    private SleepTimerActivity activity;

    SleepTimerItemClickListener(SleepTimerActivity sleepTimerActivity) {
        this.activity = sleepTimerActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Default for positions past 7, which keep currentIndex -1 and leave pageIndex unchanged.
        AppState.currentIndex = -1;
        if (i == 0) {
            // Position 0 sets mode 0 and does not touch pageIndex.
            AppState.currentIndex = 0;
        } else if (i == 1) {
            AppState.currentIndex = 1;
            // Positions 1 to 6 all use mode 1 and differ only in pageIndex; for example, tapping
            // position 3 gives currentIndex 1 and pageIndex 1200000.
            AppState.pageIndex = 600000;
        } else if (i == 2) {
            AppState.currentIndex = 1;
            AppState.pageIndex = 900000;
        } else if (i == 3) {
            AppState.currentIndex = 1;
            AppState.pageIndex = 1200000;
        } else if (i == 4) {
            AppState.currentIndex = 1;
            AppState.pageIndex = 1800000;
        } else if (i == 5) {
            AppState.currentIndex = 1;
            AppState.pageIndex = 2700000;
        } else if (i == 6) {
            AppState.currentIndex = 1;
            AppState.pageIndex = 3600000;
        } else if (i == 7) {
            AppState.currentIndex = 2;
        }
        // The same position indexes episodes, so the list must hold at least i+1 entries or get
        // throws.
        Analytics.trackSleepEvent(this.activity, ((HistoryEntry) this.activity.episodes.get(i)).getText());
        this.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, 4));
    }
}
