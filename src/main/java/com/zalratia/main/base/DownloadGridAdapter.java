/*
 * Backs a grid of downloaded items, one cell per DownloadItem, with an optional selection mode.
 * getView reuses cells through a DownloadGridViewHolder stored as the view tag, shows or hides
 * each checkbox from the shared checked array, and attaches per-position check and play listeners.
 * The checked array comes from the caller and is written in place; it is indexed by position, so
 * it must cover every item. setSelectionMode and setAllChecked refresh the grid after changing
 * that state.
 */
package com.zalratia.main.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalratia.main.R;
import com.zalratia.main.activity.MyDownloadChildActivity;
import com.zalratia.main.util.AppState;
import com.zalratia.main.util.DownloadItem;

import java.util.ArrayList;
import java.util.List;

public final class DownloadGridAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	Context context = null;
	List items = new ArrayList();
	MyDownloadChildActivity activity;
	private int layoutId;
	private boolean selectionMode;
	boolean[] checked;

	public DownloadGridAdapter(Context context, MyDownloadChildActivity activity, List items, boolean selectionMode, boolean[] checked) {
		// The elements are copied into the adapter's own list, so later changes to the caller's
		// list are not seen here, while the checked array stays shared with the caller.
		this.items.addAll(items);
		this.context = context;
		this.activity = activity;
		layoutId = R.layout.mybooks_gridview_item;
		this.selectionMode = selectionMode;
		this.checked = checked;

		inflater = LayoutInflater.from(context);

	}
	
	public final void setSelectionMode(boolean isSelectionMode) {
		this.selectionMode = isSelectionMode;
		this.notifyDataSetChanged();
	}
	
	public final boolean isChecked(int position) {
		return checked[position];
	}
	
	public final void setAllChecked(boolean isChecked) {
		for (int i = 0; i < checked.length; i++) {
			checked[i] = isChecked;
		}
		this.notifyDataSetChanged();
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		DownloadGridViewHolder viewHolder = null;
		// Only a freshly inflated cell looks up its child views; a recycled cell takes them from
		// its tag.
		if (convertView == null) {
			convertView = inflater.inflate(layoutId, null);
			viewHolder = new DownloadGridViewHolder(this);
			viewHolder.checkBox = (CheckBox) convertView
					.findViewById(R.id.checkbox);
			viewHolder.titleView = (TextView) convertView
					.findViewById(R.id.textview_title);
			viewHolder.actionButton = (Button) convertView
					.findViewById(R.id.btn_play);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (DownloadGridViewHolder) convertView.getTag();
		}
		
		// The box's checked state and drawable are set on every bind because a recycled cell still
		// shows the previous item's look.
		if (selectionMode) {
			viewHolder.checkBox.setVisibility(View.VISIBLE);
			viewHolder.checkBox.setChecked(checked[position]);
			if (checked[position]) {
				viewHolder.checkBox.setButtonDrawable(R.drawable.radio_button_checked);
			} else {
				viewHolder.checkBox.setButtonDrawable(R.drawable.default_ringtone_checked);
			}
		} else {
			viewHolder.checkBox.setVisibility(View.GONE);			
		}
		
		DownloadItem downloadItem = (DownloadItem) items.get(position);
		viewHolder.titleView.setText(downloadItem.title);
		// Listeners are replaced on every bind so a recycled cell reports its current position,
		// not the one it was first built for.
		viewHolder.checkBox.setOnClickListener(new ItemCheckListener(this, position));
		viewHolder.actionButton.setOnClickListener(new PlayClickListener(this, position, downloadItem));
		
		if (AppState.isCurrentProgramPurchase(downloadItem)) {
			viewHolder.titleView.setTextColor(context.getResources().getColorStateList(R.color.program_purchase_color_selector));
		} else {
			viewHolder.titleView.setTextColor(context.getResources().getColorStateList(R.color.program_title_color_selector));
		}
		
		return convertView;
	}

}
