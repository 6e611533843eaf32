/*
 * Caches one download grid cell's checkbox, title and action button so DownloadGridAdapter avoids
 * repeated view lookups on recycled cells.
 */
package com.zalratia.main.base;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

public final class DownloadGridViewHolder {
	
	public CheckBox checkBox;
	public TextView titleView;
	public Button actionButton;
	private DownloadGridAdapter owner;
	
	public DownloadGridViewHolder(DownloadGridAdapter owner) {
		super();
		this.owner = owner;
	}

}
