/*
 * Stores the index of the first visible row of the book-part list into the shared static
 * AppState.updateFlag on every scroll callback; changes of scroll state are ignored.
 */
package com.zalratia.main.activity;

import android.widget.AbsListView;

import com.zalratia.main.util.AppState;

final class BookPartScrollListener implements AbsListView.OnScrollListener
{
    private BookPartActivity activity;

    BookPartScrollListener(BookPartActivity activity)
    {
        this.activity = activity;
    }
    
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) 
    {
        AppState.updateFlag = firstVisibleItem;
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) 
    {
    }
}
