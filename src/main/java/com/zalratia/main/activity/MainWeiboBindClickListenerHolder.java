package com.zalratia.main.activity;

import android.view.View;

final class MainWeiboBindClickListenerHolder implements View.OnClickListener {

    private MainActivity activity;

    MainWeiboBindClickListenerHolder(final MainActivity a) {
        activity = a;
    }

    @Override
    public final void onClick(final View view) {
        // Same steps as MainMenuOverlayClickListener: the drawer, then the menu, each flag cleared
        // before its close call.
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
