/*
 * Lists HistoryEntry items as one-line text rows, reusing each row's TextView through a
 * TextViewHolder stored as the view tag.
 */
package com.zalratia.main.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalratia.main.R;
import com.zalratia.main.feed.HistoryEntry;

import java.util.List;

/**
 * Shows each item's text in a one-line row. Every list element must be a HistoryEntry, or
 * getView throws ClassCastException.
 */
public final class SleepTimerAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	private final Context context;
	private final String tag = "SleepAdapter";
	private List items;

	public SleepTimerAdapter(Context context, List objects) {
		this.context = context;
		// The list is kept by reference, not copied, so changes made by the caller show after
		// notifyDataSetChanged.
		this.items = objects;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * Ids are positions, so an item's id changes whenever items before it are added or removed.
	 */
	public final long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("unchecked")
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		HistoryEntry holder = (HistoryEntry) items.get(position);
		TextViewHolder viewHolder = null;
		// Inflation and lookup happen only for a new row; a recycled row must carry a
		// TextViewHolder tag set by this adapter.
		if (convertView == null) {
			viewHolder = new TextViewHolder(this);
			convertView = inflater.inflate(R.layout.simple_listitem, null);
			viewHolder.textView = (TextView) convertView
					.findViewById(R.id.simpleTextView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (TextViewHolder) convertView.getTag();
		}

		viewHolder.textView.setText(holder.getText());
		return convertView;
	}

	/**
	 * Only forwards to the base class, which tells attached views to redraw.
	 */
	public final void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

}
