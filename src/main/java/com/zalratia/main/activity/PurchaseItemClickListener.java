/*
 * Item click listener for MyPurchaseActivity. For a position within settings.searchResults, it
 * calls clearRefreshing and then loadPage with that position. Positions outside the list are
 * ignored.
 */
package com.zalratia.main.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalratia.main.MyApp;

final class PurchaseItemClickListener implements AdapterView.OnItemClickListener {
	private MyPurchaseActivity activity;
    PurchaseItemClickListener(MyPurchaseActivity activity) {
    	this.activity = activity;
	}
	public final void onItemClick(AdapterView<?> parent, View v,
								int position, long id)
	{
		if (position >= 0 && position < MyApp.getInstance().settings.searchResults.size()) {
			MyPurchaseActivity.clearRefreshing(activity);
			MyPurchaseActivity.loadPage(activity, position);
		}
	}
}
