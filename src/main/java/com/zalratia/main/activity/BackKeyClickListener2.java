/*
 * Turns a click on the attached view into a synthetic back-key press delivered to RegistActivity.
 */
package com.zalratia.main.activity;

import android.view.KeyEvent;
import android.view.View;

final class BackKeyClickListener2 implements View.OnClickListener {
    private RegistActivity activity;

    BackKeyClickListener2(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        KeyEvent key = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // 4 is the value of KeyEvent.KEYCODE_BACK, the same key code carried by the event.
        activity.onKeyDown(4, key);
    }
}
