/*
 * Flips the flag at its row position in the DownloadSelectAdapter's checked array, then calls
 * notifyDataSetChanged so the list redraws that row's new state.
 */
package com.zalratia.main.base;

import android.view.View;

final class CheckToggleListener implements View.OnClickListener {
	private DownloadSelectAdapter adapter;
	private final int position;
	
	CheckToggleListener(DownloadSelectAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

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
