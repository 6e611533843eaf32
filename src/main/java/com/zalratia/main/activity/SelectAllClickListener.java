package com.zalratia.main.activity;

import android.view.View;

import com.zalratia.main.MyApp;

final class SelectAllClickListener implements View.OnClickListener {
    private MainActivity activity;

    SelectAllClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Enters edit mode. The flag and toolbar always change; the adapters change only when
     * settings.downloadList has items, chosen by listMode (0 episode, otherwise grid).
     */
    public final void onClick(final View v) {
        activity.editMode = true;
        activity.toggleToolbarPanels(true);

        if (MyApp.getInstance().settings.downloadList != null
                && MyApp.getInstance().settings.downloadList.size() > 0) {
            if (activity.listMode == 0) {
                activity.episodeAdapter.setCheckMode(true);
            } else {
                activity.gridAdapter.setShowCheck(true);
            }
        }
    }

}
