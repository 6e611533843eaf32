/*
 * Holds references to the cover, title, status, download and playing views and layouts of one
 * PlayListAdapter row; it does no work of its own.
 */
package com.zalratia.main.base;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class PlayListItemHolder {
	
	public ImageView coverView;
	public TextView titleView;
	public LinearLayout layout;
	public ImageView statusView;
	private PlayListAdapter owner;
	
	public PlayListItemHolder(PlayListAdapter owner) {
		super();
		this.owner = owner;
	}

	public LinearLayout downloadLayout;
	public ImageView downloadView;
	public ImageView playingView;
}
