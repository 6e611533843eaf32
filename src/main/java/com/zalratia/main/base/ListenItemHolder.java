/*
 * Public fields hold one row's five text views, cover image and favorite button; the constructor
 * sets only owner, so callers must assign each view reference themselves.
 */
package com.zalratia.main.base;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * List适配器条目视图持有者类
 */
public final class ListenItemHolder {
	/**
	 * Caches the views of one BookListAdapter book row.
	 */
	public TextView titleView;
	public TextView nameView;
	public TextView authorView;
	public TextView narratorView;
	public TextView descriptionView;
	public ImageView coverView;
	public Button favoriteButton;
	private BookListAdapter owner;

	public ListenItemHolder(BookListAdapter owner) {
		this.owner = owner;
	}
}
