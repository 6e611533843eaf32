/*
 * Scroll listener for a BookCityActivity list that only records scroll position in shared static
 * state; scroll-state changes are ignored.
 */
package com.zalratia.main.activity;

import android.widget.AbsListView;

import com.zalratia.main.util.AppState;

final class BookCityScrollListener implements AbsListView.OnScrollListener {
    private BookCityActivity activity;

    BookCityScrollListener(BookCityActivity bookCityActivity) {
        this.activity = bookCityActivity;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
        // The first visible item index is written to the static AppState.updateFlag on each scroll
        // callback; the other counts are dropped.
        AppState.updateFlag = i;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScrollStateChanged(AbsListView absListView, int i) {
    }
}
