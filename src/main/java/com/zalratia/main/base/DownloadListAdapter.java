/*
 * Feeds a list of BookInfo download entries with an optional checkbox column, whose state lives in
 * a boolean array the caller passes in and this adapter writes into. Each setter for check mode,
 * single or all checks, and the filter key changes state and then calls notifyDataSetChanged so
 * getView redraws. getView reuses a DownloadViewHolder per row and shows the checkbox only in
 * check mode. It sets the progress ring from StorageUtils.formatPercent of the not-yet-downloaded
 * amount over the total. Comparing the book id with the filter key and asking AppState, it then
 * picks between showing the percentage, a waiting label or the cover icon.
 */
package com.zalratia.main.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalratia.main.R;
import com.zalratia.main.activity.BaseActivity;
import com.zalratia.main.util.AppState;
import com.zalratia.main.util.BookInfo;
import com.zalratia.main.util.StorageUtils;
import com.zalratia.main.widget.PercentCycleView;

import java.util.ArrayList;
import java.util.List;

public final class DownloadListAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	private Context context = null;
	private List items = new ArrayList();
	private String filterKey = "";
	private boolean checkMode;
	/**
	 * Indexed by row position, so its length must be at least getCount(); it is the caller's array
	 * itself, so checks made here are seen by the caller and the reverse.
	 */
	boolean[] checked;
	private BaseActivity activity;
	private int layoutRes;
	
	public DownloadListAdapter(Context context, BaseActivity activity, List items, boolean mode, boolean[] checks) {
		this.items.addAll(items);
		this.context = context;
		this.activity = activity;
		this.layoutRes = R.layout.downloaditemview;

		this.checkMode = mode;
		this.checked = checks;
		
		inflater = LayoutInflater.from(context);
	}
	
	public final void setChecked(int position, boolean value) {
		checked[position] = value;
		
		this.notifyDataSetChanged();
	}
	
	/**
	 * Keeps only the first comma-separated field and only when there are at least three, e.g.
	 * "42,a,b" sets filterKey to "42", while "42,a" returns without changing it or redrawing.
	 */
	public final void setFilterKey(String value) {
		String[] array = value.split(",");
		if (array == null || array.length < 3) {
			return;
		}
		
		this.filterKey = array[0];
		this.notifyDataSetChanged();
	}
	
	public final void setCheckMode(boolean mode) {
		this.checkMode = mode;
		
		this.notifyDataSetChanged();
	}
	
	public final boolean isChecked(int position) {
		return this.checked[position];
	}
	
	/**
	 * Sets every slot of the array, including any beyond the rows currently shown.
	 */
	public final void setAllChecked(boolean value) {
		for (int i = 0; i < this.checked.length; i++) {
			this.checked[i] = value;
		}
		
		this.notifyDataSetChanged();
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
		DownloadViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(this.layoutRes, null);
			holder = new DownloadViewHolder(this);
			
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
			holder.titleView = (TextView) convertView.findViewById(R.id.icon_title);

			holder.progressView = (PercentCycleView) convertView.findViewById(R.id.icon_progress);
			holder.coverView = (ImageView) convertView.findViewById(R.id.downloadicon);
			holder.countView = (TextView) convertView.findViewById(R.id.downloadpercent);
			
			convertView.setTag(holder);
		} else {
			holder = (DownloadViewHolder) convertView.getTag();
		}
	
		// Check state and drawable are reapplied on every bind because a recycled row still
		// carries the previous row's checkbox state.
		if (this.checkMode) {
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.checkBox.setChecked(checked[position]);
			
			if (checked[position]) {
				holder.checkBox.setButtonDrawable(R.drawable.checkbox_selected);
			} else {
				holder.checkBox.setButtonDrawable(R.drawable.checkbox_unselected);
			}
		} else {
			holder.checkBox.setVisibility(View.GONE);
		}
		
		BookInfo info = (BookInfo) this.items.get(position);
		holder.titleView.setText(info.title);
		
		// 勾选
		holder.checkBox.setOnClickListener(new ItemToggleListener(this, position));
		
		// Listeners are created per bind so a recycled row acts on its current position and
		// BookInfo.
		holder.progressView.setOnClickListener(new CollectToggleListener(this, holder, info));
		
		// 下载中
		holder.progressView.setColor(context.getResources().getColor(R.color.Vermilion));
		// The '%' is replaced and spaces trimmed so the same text can be shown and parsed as a
		// float; e.g. if formatPercent returns "35%", the row shows "35" and the ring gets 35.0.
		String total = StorageUtils.formatPercent(info.total - info.downloaded, info.total).replace('%', ' ').trim();
		holder.countView.setText(total);
		
		float degree = Float.parseFloat(total);
		holder.progressView.setPercent(degree);
		
		// The row whose bookId equals filterKey keeps the percentage visible; other rows show the
		// cover icon when AppState.containsProgram reports the book, or else a gray waiting label
		// that replaces the percentage text.
		if (!info.bookId.equals(this.filterKey)) {
			if (AppState.containsProgram(info)) {
				holder.countView.setTextColor(context.getResources().getColor(R.color.Vermilion));
				holder.countView.setVisibility(View.GONE);
				holder.coverView.setVisibility(View.VISIBLE);
			} else {
				holder.countView.setTextColor(context.getResources().getColor(R.color.LightSlateGray));
				holder.countView.setText("等待");
				holder.countView.setVisibility(View.VISIBLE);
				holder.coverView.setVisibility(View.GONE);
			}
		} else {
			holder.countView.setTextColor(context.getResources().getColor(R.color.Vermilion));
			holder.countView.setVisibility(View.VISIBLE);
			holder.coverView.setVisibility(View.GONE);
		}
		
		return convertView;
	}

}
