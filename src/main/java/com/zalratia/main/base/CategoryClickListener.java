package com.zalratia.main.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalratia.main.MyApp;
import com.zalratia.main.R;
import com.zalratia.main.activity.BookCityActivity;
import com.zalratia.main.api.NamedToken;
import com.zalratia.main.util.Analytics;
import com.zalratia.main.util.AppState;

/**
 * Opens the book city screen for the category at position in settings.categories.
 */
final class CategoryClickListener implements View.OnClickListener {
	private KeywordAdapter adapter;
	private final int position;
	
	CategoryClickListener(KeywordAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v) {
		// A null list or out-of-range position makes the click do nothing.
		if (MyApp.getInstance().settings.categories != null && position >= 0 && position < MyApp.getInstance().settings.categories.size()) {
			Analytics.trackTypesClick(adapter.context, ((NamedToken) MyApp.getInstance().settings.categories.get(position)).getData());
			// Switching category clears settings.categoryBooks; reselecting the same one keeps it.
			if (MyApp.getInstance().settings.selectedIndex != position) {
				MyApp.getInstance().settings.selectedIndex = position;
				MyApp.getInstance().settings.categoryBooks = null;
			}
			
			// 置为初始化
			AppState.updateFlag = 0;
			
			Intent intent = new Intent(adapter.context, BookCityActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("type", "category");
			// The category is passed as an index into settings.categories, not by value.
			bundle.putInt("item", position);
			intent.putExtras(bundle);
			adapter.activity.startActivity(intent);
			adapter.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	}

}
