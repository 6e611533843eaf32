/*
 * Groups public references to the left, extra and right layouts and the text views of one
 * TradeRecordAdapter row; it is created with the adapter that owns it.
 */
package com.zalratia.main.base;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * List适配器条目视图持有者类
 */
public final class TradeItemHolder {
	public LinearLayout layoutLeft;
	public TextView titleView;
	public TextView priceView;
	public LinearLayout layoutExtra;
	public RelativeLayout layoutRight;
	public TextView extraTitleView;
	public TextView extraPriceView;
	public TextView costView;
	public TextView titleRightView;
	private TradeRecordAdapter owner;

	public TradeItemHolder(TradeRecordAdapter owner) {
		this.owner = owner;
	}
}
