/*
 * Feeds a list of HistoryEntry rows using the caller's list directly, not a copy. Each row reuses
 * an ItemHolder's text view and shows the entry's text. On every bind, that view gets a fresh
 * KeywordSearchListener built from this adapter and the row position.
 */
package com.zalratia.main.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalratia.main.R;
import com.zalratia.main.activity.BaseActivity;
import com.zalratia.main.feed.HistoryEntry;

import java.util.List;

public final class HistoryAdapter extends BaseAdapter {
    private final String tag = HistoryAdapter.class.getSimpleName();
    final Context context;
    /**
     * Shared with the caller, so entries removed or added there change getCount and the rows as
     * soon as the list redraws; changes must be followed by notifyDataSetChanged to keep the view
     * in step.
     */
    List items;
    BaseActivity activity;
    private LayoutInflater inflater;

    public HistoryAdapter(Context context, BaseActivity activity, List items) {
        this.context = context;;
        this.activity = activity;
        this.items = items;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
    	HistoryEntry item = (HistoryEntry) this.items.get(position);
    	
    	ItemHolder holder;
		if (convertView == null) {
			holder = new ItemHolder(this);
			
			convertView = this.inflater.inflate(R.layout.swipe_history_item, null);
			holder.textView = (TextView) convertView.findViewById(R.id.historyTV);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}

		holder.textView.setText(item.getText());
		// The listener is given the row position rather than the entry, and is replaced on each
		// bind so a recycled view carries its current position.
		holder.textView.setOnClickListener(new KeywordSearchListener(this, position));
     
		return convertView;
    }
    
    @Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

}
