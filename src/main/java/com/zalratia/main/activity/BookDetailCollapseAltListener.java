/*
 * Collapses the shared detail panel on click: panelOpen is cleared first, and updatePanel then
 * redraws from that false value; a closed panel is left alone.
 */
package com.zalratia.main.activity;

import android.view.View;

final class BookDetailCollapseAltListener implements View.OnClickListener {
    private BookDetailActivity activity;

    BookDetailCollapseAltListener(BookDetailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (activity.panelOpen) {
            activity.panelOpen = false;
            BookDetailActivity.updatePanel(activity, activity.panelOpen);
        }
    }
}
