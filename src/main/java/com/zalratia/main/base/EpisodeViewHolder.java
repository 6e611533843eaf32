/*
 * Caches the cover, status, check and download icons, the title and episode text views, and the
 * layouts of one episode row, with its EpisodeListAdapter.
 */
package com.zalratia.main.base;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class EpisodeViewHolder {

	public ImageView coverView;
	public TextView titleView;
	public LinearLayout layout;
	public ImageView statusView;
	private EpisodeListAdapter owner;

	public EpisodeViewHolder(EpisodeListAdapter owner) {
		super();
		this.owner = owner;
	}

	public ImageView checkIcon;
	public ImageView downloadIcon;
	public LinearLayout downloadLayout;
	public TextView episodeView;
}
