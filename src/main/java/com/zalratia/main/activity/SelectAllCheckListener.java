/*
 * Applies the select-all checkbox to whichever list adapter is showing and swaps the checkbox
 * drawable to match. A listMode of 0 routes to the episode adapter and any other value to the grid
 * adapter.
 */
package com.zalratia.main.activity;

import android.widget.CompoundButton;

import com.zalratia.main.MyApp;
import com.zalratia.main.R;

final class SelectAllCheckListener implements
        CompoundButton.OnCheckedChangeListener {
    private MainActivity activity;

    SelectAllCheckListener(final MainActivity activity) {
        this.activity = activity;
    }

    public final void onCheckedChanged(
            final CompoundButton buttonView,
            final boolean isChecked) {
        // When settings.downloadList is null or empty, nothing changes, including the drawable.
        if (MyApp.getInstance().settings.downloadList != null
                && MyApp.getInstance().settings.downloadList.size() > 0) {
            // listMode 0 targets the episode list; any other value, such as 1, targets the grid.
            if (activity.listMode == 0) {
                activity.episodeAdapter.setAllChecked(isChecked);
            } else {
                activity.gridAdapter.setAllChecked(isChecked);
            }

            // The drawable is set by hand after the adapters change, so the box image follows
            // isChecked rather than any default button look.
            if (isChecked) {
                activity.selectAllBox
                        .setButtonDrawable(R.drawable.checked);
            } else {
                activity.selectAllBox
                        .setButtonDrawable(R.drawable.unchecked);
            }
        }
    }

}
