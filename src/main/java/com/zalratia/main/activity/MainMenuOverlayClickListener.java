/*
 * Tapping the overlay closes whatever is open: the drawer through updateMenuStateAnimated and the
 * menu through toggleToolbar. Each static flag is cleared before its call, so that call receives
 * false.
 */
package com.zalratia.main.activity;

import android.view.View;

final class MainMenuOverlayClickListener implements View.OnClickListener {

    private MainActivity activity;

    MainMenuOverlayClickListener(final MainActivity a) {
        activity = a;
    }

    @Override
    public final void onClick(final View view) {
        if (MainActivity.drawerOpen == true) {
            MainActivity.drawerOpen = false;
            MainActivity.updateMenuStateAnimated(activity, MainActivity.drawerOpen);
        }
        if (MainActivity.menuOpen == true) {
            MainActivity.menuOpen = false;
            activity.toggleToolbar(MainActivity.menuOpen);
        }
    }
}
