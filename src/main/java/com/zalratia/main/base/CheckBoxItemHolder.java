/*
 * Groups public references to the widgets of one row (a checkbox, several text views and two
 * buttons) so an adapter can fill them per row; it is created with the DownloadSelectAdapter that
 * owns it.
 */
package com.zalratia.main.base;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * List适配器条目视图持有者类
 */
public final class CheckBoxItemHolder {
	public CheckBox checkBox;
	public TextView titleView;
	public TextView subtitleView;
	public TextView durationView;
	public Button actionButton;
	private DownloadSelectAdapter owner;

	public CheckBoxItemHolder(DownloadSelectAdapter owner) {
		this.owner = owner;
	}
	public TextView downloadedView;
	public TextView nameView;
	public TextView totalView;
	public Button updateButton;
}
