package com.zalratia.main.activity;

import android.view.View;

import com.zalratia.main.R;
import com.zalratia.main.util.UserConfigPrefs;

/**
 * Toggles the static menuOpen flag. The guide overlay is considered only when the panel opens,
 * never when it closes.
 */
final class PanelToggleClickListener implements View.OnClickListener {
    final MainActivity activity;

    PanelToggleClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(final View v) {
        MainActivity.menuOpen = !MainActivity.menuOpen;
        activity.toggleToolbar(MainActivity.menuOpen);

        if (MainActivity.menuOpen) {
            UserConfigPrefs pref = new UserConfigPrefs(MainActivity.appContext);
            // Show the guide overlay only the first time
            if (!pref.getBoolean2("looked_my", false)) {
                // The flag is saved before the overlay is shown, so the guide appears at most once
                // even if the overlay is never dismissed.
                pref.putBoolean("looked_my", true);

                activity.guideView.setVisibility(View.VISIBLE);
                activity.guideView.setBackgroundResource(R.drawable.playwindow);
                activity.guideView.setFocusable(true);
                activity.guideView.setEnabled(true);

                // Taps on the overlay go to HideViewClickListener, which receives this listener.
                activity.guideView.setOnClickListener(new HideViewClickListener(
                        this));
            }
        }
    }

}
