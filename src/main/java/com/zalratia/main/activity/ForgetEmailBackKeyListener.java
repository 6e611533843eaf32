/*
 * Turns a click on the email screen's back control into a synthetic back-key down event, routed
 * through ForgetEmailActivity.onKeyDown like a hardware back press.
 */
package com.zalratia.main.activity;

import android.view.KeyEvent;
import android.view.View;

final class ForgetEmailBackKeyListener implements View.OnClickListener {
    private ForgetEmailActivity activity;

    ForgetEmailBackKeyListener(ForgetEmailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, keyEvent);
    }

}
