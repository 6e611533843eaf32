/*
 * Feeds a list of TradeRecord rows from a copy of the caller's list. The row layout has three
 * sections, and each bind first hides all three. Only record types "10" and "20" then show the
 * extra section, filled with the formatted record time and a failure message with the amount in
 * coins. Rows of any other type stay with every section hidden, and the left and right views are
 * not filled anywhere in this adapter.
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
import com.zalratia.main.api.TradeRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class TradeRecordAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	private Context context = null;
	private List items = new ArrayList();
	private TradeActivity activity;
	private int layoutRes;
	
	public TradeRecordAdapter(Context context, TradeActivity activity, List items) {
		this.items.addAll(items);
		this.context = context;
		this.activity = activity;
		this.layoutRes = R.layout.tradeitemview;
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
		TradeItemHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(this.layoutRes, null);
			holder = new TradeItemHolder(this);
			
			holder.layoutLeft = (LinearLayout) convertView.findViewById(R.id.layout_left);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_left_title);
			holder.priceView = (TextView) convertView.findViewById(R.id.tv_left_price);
			
			holder.layoutRight = (RelativeLayout) convertView.findViewById(R.id.layout_right);
			holder.titleRightView = (TextView) convertView.findViewById(R.id.tv_right_title);
			holder.costView = (TextView) convertView.findViewById(R.id.tv_right_cost);
			
			holder.layoutExtra = (LinearLayout) convertView.findViewById(R.id.layout_extra);
			holder.extraTitleView = (TextView) convertView.findViewById(R.id.tv_extra_title);
			holder.extraPriceView = (TextView) convertView.findViewById(R.id.tv_extra_price);
			
			convertView.setTag(holder);
		} else {
			holder = (TradeItemHolder) convertView.getTag();
		}
		
		// All sections are hidden first because a recycled row may still show the section its
		// previous record used.
		holder.layoutLeft.setVisibility(View.GONE);
		holder.layoutRight.setVisibility(View.GONE);
		holder.layoutExtra.setVisibility(View.GONE);
		
		TradeRecord record = (TradeRecord) this.items.get(position);
		// A new formatter is built on every bind; record.time is read as milliseconds since the
		// epoch and shown in the device's default time zone.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String timeRange = format.format(new Date(record.time));
		
		if (record.recordType.equals("10")) {
			holder.layoutExtra.setVisibility(View.VISIBLE);
			holder.extraTitleView.setText(timeRange);
			// The cast drops any fractional part toward zero, so an amount of 12.9 would show as
			// 12.
			holder.extraPriceView.setText("充值失败 金额:" + (int) record.detailAmount + "金币");
		} else if (record.recordType.equals("20")) {
			holder.layoutExtra.setVisibility(View.VISIBLE);
			holder.extraTitleView.setText(timeRange);
			// The amount is multiplied by convertToErRatio before truncating, e.g. a ratio of 10
			// and an amount of 1.55 give 15.5, shown as 15.
			holder.extraPriceView.setText("支付失败 金额:" + (int) (record.convertToErRatio * record.detailAmount) + "金币");
		}
	
		return convertView;
	}

}
