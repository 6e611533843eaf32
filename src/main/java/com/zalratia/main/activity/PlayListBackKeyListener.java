/*
 * Turns a click into a synthetic back-key press by passing a KEYCODE_BACK down event to the
 * play-list activity's onKeyDown, so the button behaves like the hardware key.
 */
package com.zalratia.main.activity;

import android.view.KeyEvent;
import android.view.View;

final class PlayListBackKeyListener implements View.OnClickListener {
    private PlayListActivity activity;

    PlayListBackKeyListener(PlayListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, event);
    }
}
