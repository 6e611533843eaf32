/*
 * Flips panelOpen on each click and hands the new value to updatePanel, so repeated clicks
 * alternate the panel between open and closed.
 */
package com.zalratia.main.activity;

import android.view.View;

final class BookDetailToggleListener implements View.OnClickListener {
    private BookDetailActivity activity;

    BookDetailToggleListener(BookDetailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.panelOpen = !activity.panelOpen;
        BookDetailActivity.updatePanel(activity, activity.panelOpen);
    }

}
