package com.zalratia.main.activity;

import android.view.View;

final class BookDetailRefreshListener implements View.OnClickListener {
    private BookDetailActivity activity;

    BookDetailRefreshListener(BookDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Reloads the book detail through the activity's static refresh helper.
     */
    public final void onClick(View view) {
        BookDetailActivity.startReload(activity);
    }

}
