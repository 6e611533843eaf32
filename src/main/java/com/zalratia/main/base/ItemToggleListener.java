/*
 * Flips the checked flag of one fixed position in a DownloadListAdapter when clicked, then
 * notifies the adapter so every visible row redraws from the updated array.
 */
package com.zalratia.main.base;

import android.view.View;

final class ItemToggleListener implements View.OnClickListener {
    private final int position;
    private DownloadListAdapter adapter;
    
    ItemToggleListener(DownloadListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
	/* (非 Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
        if (this.adapter.checked[position]) {
        	this.adapter.checked[position] = false;
        } else {
        	this.adapter.checked[position] = true;
        }
        
        adapter.notifyDataSetChanged();
	}
}
