/*
 * Feeds a list view with rows built from ListenRecord items copied from the caller's list. getView
 * inflates the row layout only when no recycled view is given, caching its child views in a
 * ListenItemHolder stored as the view's tag. Each bind fills the title, a downloaded or waiting
 * icon chosen by DownloadCache, the last-played position as minutes and seconds, the author and
 * the episode count. It also attaches a ListenRecordClickListener carrying the bound record to the
 * row's button.
 */
package com.zalratia.main.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalratia.main.R;
import com.zalratia.main.activity.BaseActivity;
import com.zalratia.main.util.DownloadCache;
import com.zalratia.main.util.ListenRecord;

import java.util.ArrayList;
import java.util.List;

public final class BookListAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	Context context = null;
	/**
	 * Filled with a copy of the caller's list references in the constructor, so later additions or
	 * removals on the caller's list do not change what this adapter shows.
	 */
	private List items = new ArrayList();
	BaseActivity activity;
	private int layoutRes;
	
	public BookListAdapter(Context context, BaseActivity activity, List items) {
		this.items.addAll(items);
		this.context = context;
		this.activity = activity;
		this.layoutRes = R.layout.rankinglistitemview;
		
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListenItemHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(this.layoutRes, null);
			holder = new ListenItemHolder(this);
			
			holder.titleView = (TextView) convertView.findViewById(R.id.topicalbum_title);
			holder.coverView = (ImageView) convertView.findViewById(R.id.stationimage);
			holder.nameView = (TextView) convertView.findViewById(R.id.nametetx);
			holder.authorView = (TextView) convertView.findViewById(R.id.datatetx);
			holder.narratorView = (TextView) convertView.findViewById(R.id.favoritetext);
			holder.descriptionView = (TextView) convertView.findViewById(R.id.describetext);
			holder.favoriteButton = (Button) convertView.findViewById(R.id.btn_get);
			
			convertView.setTag(holder);
		} else {
			holder = (ListenItemHolder) convertView.getTag();
		}
		
		// Every item must be a ListenRecord; any other type fails this cast with a
		// ClassCastException.
		ListenRecord record = (ListenRecord) this.items.get(position);
		holder.titleView.setText(record.title);
		
		if (DownloadCache.isDownloaded(record.bookId)) {
			holder.coverView.setImageResource(R.drawable.icon_downloaded);
		} else {
			holder.coverView.setImageResource(R.drawable.icon_wait);
		}
		
		holder.nameView.setText("上次听到");
		
		// 上次播放位置，格式为 分'秒"
		int duration = record.duration;
		String tmpPlayLong = "00'00\"";
		// Duration is divided by 1000 and then split into minutes and seconds, e.g. 754000 gives
		// 754 s, min 12, sec 34, shown as 12'34"; minutes wrap at 60, so 3660000 gives 01'00", and
		// zero keeps the 00'00" default.
		if (duration != 0) {
			int playTime = duration / 1000;
			int min = (playTime / 60) % 60;
			int sec = playTime % 60;
			tmpPlayLong = (min <= 9 ? "0" + min : min) + "'" + 
						(sec <= 9 ? "0" + sec : sec) + "\"";
		}
		
		holder.authorView.setText(tmpPlayLong);
		
		// An author stored as the literal text "null" is shown as an empty string.
		String description = record.author.equals("null") ? "" : record.author;
		holder.narratorView.setText(description);
		
		holder.descriptionView.setText("/共" + record.episodeCount + "集");
		
		// A new listener is made on every bind so a recycled row's button acts on the record it
		// now shows, not the one it was first built for.
		holder.favoriteButton.setOnClickListener(new ListenRecordClickListener(this, record));
		
		return convertView;
	}

}
