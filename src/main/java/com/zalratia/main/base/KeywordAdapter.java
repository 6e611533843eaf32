/*
 * Backs a list of two-button menu rows from the items list, which it keeps by reference, so
 * changes to that list show after notifyDataSetChanged. Rows are recycled through a MenuViewHolder
 * kept as the view's tag. Each button gets a fresh listener holding the row position:
 * CategoryClickListener on the first and KeywordClickListener on the second.
 */
package com.zalratia.main.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.zalratia.main.R;
import com.zalratia.main.activity.BaseActivity;
import com.zalratia.main.feed.KeywordPair;

import java.util.List;

/**
 * Menu rows with two buttons. Each item must be a KeywordPair; the key labels the first button
 * and the value the second.
 */
public final class KeywordAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	final Context context;
	BaseActivity activity;
	private final String tag = "MenuAdapter";
	private List items;

	public KeywordAdapter(Context context, BaseActivity activity, List objects) {

		this.context = context;
		this.activity = activity;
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
	 * The position itself serves as the id, so an item's id changes when items before it are
	 * inserted or removed.
	 */
	public final long getItemId(int position) {
		return position;
	}

	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		@SuppressWarnings("unchecked")
		KeywordPair holder = (KeywordPair) items
				.get(position);

		MenuViewHolder viewHolder = null;
		// Inflation and findViewById run only for a new row; a recycled convertView reuses the
		// buttons held in its tag.
		if (convertView == null) {
			viewHolder = new MenuViewHolder(this);
			convertView = inflater.inflate(R.layout.menu_listitem, null);
			viewHolder.firstButton = (Button) convertView
					.findViewById(R.id.firstButton);
			viewHolder.secondButton = (Button) convertView
					.findViewById(R.id.secondButton);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MenuViewHolder) convertView.getTag();
		}

		viewHolder.firstButton.setText(holder.getKey());
		// Listeners are replaced on every bind, because a recycled row may now show a different
		// position.
		viewHolder.firstButton.setOnClickListener(new CategoryClickListener(
				this, position));
		viewHolder.secondButton.setText(holder.getValue());
		viewHolder.secondButton.setOnClickListener(new KeywordClickListener(
				this, position));

		return convertView;
	}

	public final void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

}
