/*
 * Turns a list of DownloadTask objects into comment rows showing a commenter label, a date and the
 * comment text, and reuses rows through CommentViewHolder tags. The adapter keeps its own copy of
 * the items, which setItems replaces wholesale before it notifies the list.
 */
package com.zalratia.main.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.zalratia.main.R;
import com.zalratia.main.api.DownloadTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class CommentAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;

	private Context context = null;

	private List items = new ArrayList();

	private int layoutId = 0;
	
	/**
	 * 构造函数
	 */
	public CommentAdapter(Context c, List itemList) {
		// The caller's list is copied, so later changes to it are not seen until setItems is
		// called.
		this.items.addAll(itemList);
		this.context = c;
	
		this.layoutId = R.layout.comment_list_item;
		
		this.inflater = LayoutInflater.from(c);
	}
	
	public final void setItems( List itemList) {
		items.clear();
		items.addAll(itemList);
		this.notifyDataSetChanged();
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	public final int getCount() {
		return this.items.size();
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	public final long getItemId(int position) {
		// Row ids are plain positions, so they are not stable across setItems.
		return position;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 *      android.view.ViewGroup)
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder;
		
		if (convertView == null) {
			// The row is inflated with a null parent, so the inflater does not apply the root
			// layout params from comment_list_item.
			convertView = inflater.inflate(this.layoutId, null);

			holder = new CommentViewHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.txt_name);
			holder.dateView = (TextView) convertView.findViewById(R.id.txt_date);
			holder.contentView = (TextView) convertView.findViewById(R.id.txt_content);

			holder.praiseButton = (Button) convertView.findViewById(R.id.btn_beautiful);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}
		
		DownloadTask item = (DownloadTask)this.items.get(position);
		// A null or empty name falls back to a fixed anonymous label, and the result is prefixed
		// with a fixed user label before display.
		String name = "匿名";
		if (item.name != null && !item.name.equals(""))
		    name = item.name;
		
		holder.nameView.setText("手机用户：" + name);

        // startedAt is read as epoch milliseconds and formatted in the device's default time zone;
        // for example, 0 shows as 1970/01/01 under UTC.
        Date spdate = new Date(item.startedAt);
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
        String csdate = df.format(spdate);
		
		holder.dateView.setText(csdate);
		
		// The comment body is taken from the path field.
		holder.contentView.setText(item.path);
		// The praise button is hidden on every row this adapter binds.
		holder.praiseButton.setVisibility(View.GONE);
		
		return convertView;
	}
}
