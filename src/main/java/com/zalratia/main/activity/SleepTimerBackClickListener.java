/*
 * Back button listener for SleepTimerActivity that routes the click through onKeyDown with a
 * key-down back event, as a hardware back press would be.
 */
package com.zalratia.main.activity;

import android.view.KeyEvent;
import android.view.View;

final class SleepTimerBackClickListener implements View.OnClickListener {
    private SleepTimerActivity activity;

    SleepTimerBackClickListener(SleepTimerActivity sleepTimerActivity) {
        this.activity = sleepTimerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // KeyEvent(0, 4) is ACTION_DOWN with KEYCODE_BACK, matching the code passed beside it.
        this.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, 4));
    }
}
