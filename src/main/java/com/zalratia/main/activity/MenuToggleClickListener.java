package com.zalratia.main.activity;

import android.view.View;

final class MenuToggleClickListener implements View.OnClickListener {
    private MainActivity activity;

    MenuToggleClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // menuOpen is static, so the toggled state is shared by every MainActivity instance and
        // survives activity recreation.
        MainActivity.menuOpen = !MainActivity.menuOpen;
        MainActivity.updateMenuStateAnimated(activity, MainActivity.menuOpen);
    }

}
