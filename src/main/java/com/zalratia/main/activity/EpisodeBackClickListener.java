/*
 * Makes a tap on the episode list's back control act like the hardware Back key by passing a
 * synthetic ACTION_DOWN KEYCODE_BACK event to the activity's onKeyDown.
 */
package com.zalratia.main.activity;

import android.view.KeyEvent;
import android.view.View;

final class EpisodeBackClickListener implements View.OnClickListener {

    private EpisodeListActivity activity;

    EpisodeBackClickListener(final EpisodeListActivity a) {
        activity = a;
    }

    @Override
    public final void onClick(final View view) {
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, event);
    }
}
