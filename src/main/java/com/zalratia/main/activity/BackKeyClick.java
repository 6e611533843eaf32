/*
 * Forwards a click to the about screen as a back key: it builds an ACTION_DOWN KEYCODE_BACK event
 * and passes it to AboutActivity.onKeyDown.
 */
package com.zalratia.main.activity;

import android.view.KeyEvent;
import android.view.View;

final class BackKeyClick implements View.OnClickListener {
    private AboutActivity activity;

    BackKeyClick(final AboutActivity activity) {
        this.activity = activity;
    }

    public final void onClick(final View v) {
        KeyEvent key = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, key);
    }

}
