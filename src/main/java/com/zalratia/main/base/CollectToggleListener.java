/*
 * Adds one downloaded book to, or removes it from, the shared AppState.purchasedPrograms selection
 * when its row is clicked. The row's current state is read from whether the count view or the
 * cover view is visible.
 */
package com.zalratia.main.base;

import android.view.View;

import com.zalratia.main.util.AppState;
import com.zalratia.main.util.BookInfo;
import com.zalratia.main.util.DownloadCache;
import com.zalratia.main.util.DownloadItem;

import java.util.ArrayList;
import java.util.List;

final class CollectToggleListener implements View.OnClickListener {
    private final DownloadViewHolder viewHolder;
    private final BookInfo item;
    private DownloadListAdapter adapter;
    
    CollectToggleListener(DownloadListAdapter adapter, DownloadViewHolder viewHolder, BookInfo item) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.item = item;
    }
    
	/* (非 Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
        // A visible count view means the book is not selected. Every track that listTracksMode0
        // returns for the book is appended, the list is created on first use, and the cover view
        // then replaces the count.
        if (viewHolder.countView.getVisibility() == View.VISIBLE) {
			if (AppState.purchasedPrograms == null){
				AppState.purchasedPrograms = new ArrayList<DownloadItem>();
			}
			List<DownloadItem> items = DownloadCache.listTracksMode0(item.bookId);
			for (int i = 0; i < items.size(); i++) {
				AppState.purchasedPrograms.add(items.get(i));
			}
			viewHolder.countView.setVisibility(View.GONE);
			viewHolder.coverView.setVisibility(View.VISIBLE);
        } else if (viewHolder.coverView.getVisibility() == View.VISIBLE) {
        	if (AppState.purchasedPrograms != null) {
		        // The loop walks backwards so that a removal does not shift entries that are still
		        // to be checked, and every track with this book id is removed. If neither view is
		        // visible, the click does nothing.
		        for (int i = AppState.purchasedPrograms.size() - 1; i>= 0; i--){
		        	if (((DownloadItem)AppState.purchasedPrograms.get(i)).bookId.equals(
		        			item.bookId)) {
		        		AppState.purchasedPrograms.remove(i);
		        	}
		        }
        	}
			viewHolder.countView.setVisibility(View.VISIBLE);
			viewHolder.coverView.setVisibility(View.GONE);
        }
	}
}
