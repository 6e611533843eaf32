/*
 * Makes the back button on the bind-mobile screen act like the hardware back key by passing a
 * synthetic key-down back event to the activity's onKeyDown.
 */
package com.zalratia.main.activity;

import android.view.KeyEvent;
import android.view.View;

final class BindMobileBackClickListener implements View.OnClickListener {
    private BindMobileActivity activity;

    BindMobileBackClickListener(BindMobileActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        KeyEvent e = new KeyEvent(KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_BACK);
        this.activity.onKeyDown(KeyEvent.KEYCODE_BACK, e);
    }
}
