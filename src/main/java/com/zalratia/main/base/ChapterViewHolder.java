/*
 * Caches the child views of one BookCityAdapter row so a recycled row skips repeated lookups; the
 * owning adapter is stored but never read in this class.
 */
package com.zalratia.main.base;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ChapterViewHolder {
	public TextView titleView;
	public TextView countView;
	public TextView subtitleView;
	public TextView priceView;
	public ImageView coverView;
	public TextView statusView;
	public RelativeLayout layout;
	
	private BookCityAdapter owner;
	
	public ChapterViewHolder(BookCityAdapter owner) {
		this.owner = owner;
	}
	
}
