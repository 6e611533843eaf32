/*
 * Turns off edit mode on MainActivity and switches off check display in whichever download adapter
 * is showing.
 */
package com.zalratia.main.activity;

import android.view.View;

import com.zalratia.main.MyApp;

final class DeselectClickListener implements View.OnClickListener {
    private MainActivity activity;

    DeselectClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Leaves edit mode, mirroring SelectAllClickListener. The adapters are updated only when
     * settings.downloadList has items, chosen by listMode.
     */
    public final void onClick(final View v) {
        // The item click listeners read editMode, so after this a tap opens the download instead
        // of toggling its check mark.
        activity.editMode = false;
        activity.toggleToolbarPanels(false);

        if (MyApp.getInstance().settings.downloadList != null
                && MyApp.getInstance().settings.downloadList.size() > 0) {
            if (activity.listMode == 0) {
                activity.episodeAdapter.setCheckMode(false);
            } else {
                activity.gridAdapter.setShowCheck(false);
            }
        }
    }

}
