/*
 * Routes clicks on the back button through the activity's own onKeyDown with a key-down event for
 * key code 4 (KEYCODE_BACK), so the activity's back-key handling also runs for this button.
 */
package com.zalratia.main.activity;

import android.view.KeyEvent;
import android.view.View;

/**
 * 返回按钮的点击事件：模拟按下返回键
 * com.zalratia.main.activity.AboutEarringsBackClickListener.java
 */
final class AboutEarringsBackClickListener implements View.OnClickListener {

    private AboutEarringsActivity activity;

    AboutEarringsBackClickListener(AboutEarringsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        KeyEvent event = new KeyEvent(0, 4);
        activity.onKeyDown(4, event);
    }
}
