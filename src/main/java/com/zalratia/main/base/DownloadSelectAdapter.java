/*
 * Lists downloaded books with their downloaded and total episode counts, and can show a checkbox
 * on each row for selection. Check state lives in the boolean array passed in, and the caller
 * keeps the same array. Each setter updates that array and then notifies the list. Each row also
 * gets listeners for its checkbox and its update button, tied to the row's position.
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
import com.zalratia.main.activity.BaseActivity;
import com.zalratia.main.util.BookInfo;

import java.util.ArrayList;
import java.util.List;

public final class DownloadSelectAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;

	Context context = null;

	private List items = new ArrayList();

	private int layoutId = 0;
	
	/**
	 * Holds one flag per row, indexed directly by position.
	 */
	boolean[] checked;
	
	/**
	 * 是否显示checkbox
	 */
	private boolean showCheck = false;
	
	BaseActivity activity;

	/**
	 * 构造函数
	 */
	public DownloadSelectAdapter(Context c, BaseActivity a, List itemList, boolean showCheck, boolean[] checked) {
		// The items are copied, but the caller's checked array is kept as is. Its length must be
		// at least the item count, or getView throws for the later rows.
		this.items.addAll(itemList);
		this.context = c;
		this.activity = a;
	
		this.layoutId = R.layout.download_manager_list_item;
		
		this.showCheck = showCheck;
		
		this.checked = checked;
		
		this.inflater = LayoutInflater.from(c);
	}

	/**
	 * index must lie within checked, and the list is redrawn even when the value does not change.
	 */
	public final void setChecked(int index, boolean ischecked) {
		this.checked[index] = ischecked;
		this.notifyDataSetChanged();
	}

	public final void setShowCheck(boolean showCheck) {
		this.showCheck = showCheck;
		this.notifyDataSetChanged();
	}
	
	public final boolean isChecked(int pos) {
		return this.checked[pos];
	}
	
	/**
	 * Every slot of the array is set, including any slots beyond the item count.
	 */
	public final void setAllChecked( boolean checked) {
		for (int i = 0; i < this.checked.length; i++) {
			this.checked[i] = checked;
		}
		this.notifyDataSetChanged();
	}
	
	/*
	 * @see android.widget.Adapter#getCount()
	 */
	public final int getCount() {
		return this.items.size();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItem(int)
	 */
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItemId(int)
	 */
	public final long getItemId(int position) {
		return position;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	public final View getView(final int position, View convertView, ViewGroup parent) {
		CheckBoxItemHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(this.layoutId, null);

			holder = new CheckBoxItemHolder(this);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.download_manager_check);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.download_manager_name);
			holder.downloadedView = (TextView) convertView
					.findViewById(R.id.download_manager_num);
			holder.totalView = (TextView) convertView
		            .findViewById(R.id.download_manager_tail);
            holder.updateButton = (Button) convertView
                    .findViewById(R.id.download_manager_update);
			convertView.setTag(holder);
		} else {
			holder = (CheckBoxItemHolder) convertView.getTag();
		}
		
		// When the checkbox is shown, both its checked state and its button drawable come from the
		// array, so a recycled row matches its new position.
		if (this.showCheck) {
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.checkBox.setChecked(this.checked[position]);
			if (this.checked[position]) {
				holder.checkBox.setButtonDrawable(R.drawable.daijihua_icon);
			} else {
				holder.checkBox.setButtonDrawable(R.drawable.nodaijihua_icon);
			}
		} else {
			// A hidden checkbox keeps whatever checked state it had; only its visibility changes.
			holder.checkBox.setVisibility(View.GONE);
		}
		
		BookInfo item = (BookInfo)this.items.get(position);
		holder.nameView.setText(item.name);
		
		// With 3 downloaded of 10, the two views read 已下载3集 and /共10集, which together form one
		// count.
		holder.downloadedView.setText("已下载" + item.downloadedCount + "集");
		holder.totalView.setText("/共" + item.episodeCount + "集");
		
		// Fresh listeners are set on every bind so that a recycled row acts on its current
		// position.
		holder.checkBox.setOnClickListener(new CheckToggleListener(this, position));
			
		holder.updateButton.setOnClickListener(new DownloadItemClickListener(this, position));
		
		return convertView;
	}
}
