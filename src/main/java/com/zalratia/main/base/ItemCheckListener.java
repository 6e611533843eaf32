/*
 * Flips the selection flag of one position in a DownloadGridAdapter's checked array when clicked,
 * then redraws the list so the row shows its new state. The position is fixed when the listener is
 * created.
 */
package com.zalratia.main.base;

import android.view.View;

final class ItemCheckListener implements View.OnClickListener {
    private final int position;
    private DownloadGridAdapter adapter;
    
    ItemCheckListener(final DownloadGridAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
	/* (非 Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
        if (adapter.checked[position]) {
        	adapter.checked[position] = false;
        } else {
        	adapter.checked[position] = true;
        }
        
        adapter.notifyDataSetChanged();
	}
}
