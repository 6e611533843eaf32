/*
 * Plain holder of public view fields for a TradeListAdapter row; the only thing the class sets
 * itself is the adapter reference, at construction.
 */
package com.zalratia.main.base;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds one row's views for TradeListAdapter, so each inflated row is looked up only once.
 */
public final class ListItemViewHolder {
	public LinearLayout itemLayout;

	public TextView nameView;
	
	public TextView descView;
	
	public RelativeLayout infoLayout;

	public TextView typeView;
	
	public TextView valueView;
	
	public LinearLayout extraLayout;
	
	public TextView extraView;
	
	public TextView unitView;
	
	private TradeListAdapter adapter;
	
	public ListItemViewHolder(TradeListAdapter a) {
	    this.adapter = a;
	}
	/**
	 * These fields, like the ones above, are filled by whoever builds the row; this class leaves
	 * them null.
	 */
	public LinearLayout container;
	public TextView detailView;
	public LinearLayout expandLayout;
	public RelativeLayout layout;
	public TextView statusView;
	public TextView summaryView;
	public TextView timeView;
	public TextView titleView;
}
