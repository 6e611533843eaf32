/*
 * Closes the detail panel on click, only when panelOpen is set, by clearing the flag and letting
 * updatePanel redraw from the new false value.
 */
package com.zalratia.main.activity;

import android.view.View;

final class BookDetailCollapseListener implements View.OnClickListener {
    private BookDetailActivity activity;

    BookDetailCollapseListener(BookDetailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (activity.panelOpen) {
            activity.panelOpen = false;
            BookDetailActivity.updatePanel(activity, activity.panelOpen);
        }
    }
}
