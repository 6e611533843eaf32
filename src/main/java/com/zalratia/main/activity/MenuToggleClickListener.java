package com.zalratia.main.activity;

import android.view.View;

final class MenuToggleClickListener implements View.OnClickListener {
    private MainActivity activity;

    MenuToggleClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // drawerOpen is static, so the toggled state is shared by every MainActivity instance and
        // survives activity recreation.
        MainActivity.drawerOpen = !MainActivity.drawerOpen;
        MainActivity.updateMenuStateAnimated(activity, MainActivity.drawerOpen);
    }

}
