package com.zalratia.main.activity;

import android.view.View;

final class BookDetailRefreshListener implements View.OnClickListener {
    private BookDetailActivity activity;

    BookDetailRefreshListener(BookDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Reloads the comment count and the price state through loadBookInfo.
     */
    public final void onClick(View view) {
        activity.loadBookInfo();
    }

}
