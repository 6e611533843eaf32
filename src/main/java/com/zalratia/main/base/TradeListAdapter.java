/*
 * Shows coin transactions, each a ReadingStyle, in rows inflated from trade_list_item. getView
 * takes a row's view holder from its tag, hides every section, then shows the top-up or the spend
 * section chosen by the item's textColor, with the coin amount scaled by the activity's maxScale.
 */
package com.zalratia.main.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratia.main.R;
import com.zalratia.main.activity.TradeActivity;
import com.zalratia.main.api.ReadingStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * List适配器
 */
public final class TradeListAdapter extends BaseAdapter {
	private Context context = null;
	private LayoutInflater inflater = null;
	/**
	 * A copy of the constructor's list, so later changes to the caller's list do not show here; a
	 * null list throws.
	 */
	private List items = new ArrayList();
	private TradeActivity activity;
	private int layoutResId;

	public TradeListAdapter(Context context, TradeActivity activity, List items) {
		this.items.addAll(items);
		this.context = context;
		this.activity = activity;
		this.layoutResId = R.layout.trade_list_item;
		this.inflater = LayoutInflater.from(context);
	}

	/** 返回条目大小 **/
	@Override
	public final int getCount() {
		return items.size();
	}

	/** 返回条目对象 **/
	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	/** 返回对象在存放在列表中的索引值 **/
	@Override
	public final long getItemId(int position) {
		return position;
	}

	/** 返回条目视图 **/
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ListItemViewHolder holder;
		// Inflate and look up the child views only for a new row; a recycled row carries its
		// holder in its tag.
		if (convertView == null) {
			convertView = inflater.inflate(layoutResId, null);
			holder = new ListItemViewHolder(this);
			holder.container = (LinearLayout) convertView.findViewById(R.id.item_left_content);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_trade_name);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_trade_time);
			holder.layout = (RelativeLayout) convertView.findViewById(R.id.item_mid_content);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_trade_title);
			holder.summaryView = (TextView) convertView.findViewById(R.id.tv_trade_summary);
			holder.expandLayout = (LinearLayout) convertView.findViewById(R.id.item_right_content);
			holder.detailView = (TextView) convertView.findViewById(R.id.tv_trade_detial);
			holder.statusView = (TextView) convertView.findViewById(R.id.tv_trade_status);

			convertView.setTag(holder);
		} else {
			holder = (ListItemViewHolder) convertView.getTag();
		}
		
		// Every section is hidden first because a recycled row may still show the section of the
		// item it held before.
		holder.container.setVisibility(View.GONE);
		holder.layout.setVisibility(View.GONE);
		holder.expandLayout.setVisibility(View.GONE);
		ReadingStyle item = (ReadingStyle)items.get(position);
		// textColor "10" gives a top-up (充值) row, "20" a spend (花费) row; any other value leaves
		// all sections hidden.
		if(item.textColor.equals("10")){
			holder.container.setVisibility(View.VISIBLE);
			holder.nameView.setText(item.tag);
			// The cast to int drops any fraction of marginLeft times maxScale: a product of 12.9
			// shows as 12.
			holder.timeView.setText("充值:"+((int)(item.marginLeft*activity.maxScale))+"金币");
		}else if(item.textColor.equals("20")){
			holder.layout.setVisibility(View.VISIBLE);
			holder.titleView.setText(item.tag);
			holder.summaryView.setText("花费:"+((int)(item.marginLeft*activity.maxScale))+"金币");
		}
		return convertView;
	}
}
