/*
 * Saves the background-play switch state under the key "backplay" in user preferences on every
 * change, and reports an analytics click only when the switch is turned on.
 */
package com.zalratia.main.activity;

import com.zalratia.main.util.Analytics;
import com.zalratia.main.util.UserConfigPrefs;
import com.zalratia.main.widget.SwitchListener;

final class BackPlayChangeListener implements SwitchListener {
    private MainActivity activity;

    BackPlayChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSwitchChanged(boolean changed) {
        UserConfigPrefs opt = new UserConfigPrefs(MainActivity.appContext);
        opt.putBoolean("backplay", Boolean.valueOf(changed));
        // Switching off stores false and records no analytics event.
        if (changed) {
            Analytics.trackSetButClick(activity, "后台播放");
        }
    }
}
