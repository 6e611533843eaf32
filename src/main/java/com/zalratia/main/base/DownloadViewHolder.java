/*
 * Caches the checkbox, name, progress ring, cover, count and title views of a DownloadListAdapter
 * row. CollectToggleListener reads the visibility of the count and cover views as the row's
 * selection state.
 */
package com.zalratia.main.base;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalratia.main.widget.PercentCycleView;

/**
 * Downloading task view holder
 * 
 */
public final class DownloadViewHolder {

	public CheckBox checkBox;

	public TextView nameView;
	
	public PercentCycleView progressView;
	
	public ImageView coverView;
	
	public TextView countView;
	
	private DownloadListAdapter adapter;
	
	public DownloadViewHolder(DownloadListAdapter a) {
	    this.adapter = a;
	}
	
	public TextView titleView;
}
