/*
 * Passes the click on to BookDetailActivity.openMainPage with MainActivity.PAGE_SETTINGS; the
 * detail screen does the navigation itself.
 */
package com.zalratia.main.activity;

import android.view.View;

final class BookDetailOrderOneListener implements View.OnClickListener {
    private BookDetailActivity activity;

    BookDetailOrderOneListener(BookDetailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        BookDetailActivity.openMainPage(activity, MainActivity.PAGE_SETTINGS);
    }

}
