/*
 * Holds the checkbox, name, progress ring, cover, count and title views of one row, so a
 * DownloadChildAdapter row is looked up once and then read back on reuse.
 */
package com.zalratia.main.base;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalratia.main.widget.PercentCycleView;

/**
 * Book part view holder
 * 
 */
public final class BookPartViewHolder {

	public CheckBox checkBox;

	public TextView nameView;
	
	public PercentCycleView progressView;
	
	public ImageView coverView;
	
	public TextView countView;
	
	private DownloadChildAdapter adapter;
	
	public BookPartViewHolder(DownloadChildAdapter a) {
	    this.adapter = a;
	}
	
	public TextView titleView;
}
