/*
 * Same pattern as the settings shortcut, but asks BookDetailActivity.openMainPage for
 * MainActivity.PAGE_RECORD, leaving the navigation to the detail screen.
 */
package com.zalratia.main.activity;

import android.view.View;

final class BookDetailOrderTwoListener implements View.OnClickListener {
    private BookDetailActivity activity;

    BookDetailOrderTwoListener(BookDetailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        BookDetailActivity.openMainPage(activity, MainActivity.PAGE_RECORD);
    }

}
