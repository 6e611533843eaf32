/*
 * Handles a tap on the subscription keyword at a fixed position in settings.subscriptions. It
 * checks the index against the list, logs the search through Analytics, and clears cached
 * keywordBooks when the position differs from settings.lastIndex. It then resets
 * AppState.updateFlag and opens BookCityActivity with the keyword and a search type in the extras,
 * using a slide-in transition. A null list or an out-of-range index makes the tap do nothing.
 */
package com.zalratia.main.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalratia.main.MyApp;
import com.zalratia.main.R;
import com.zalratia.main.activity.BookCityActivity;
import com.zalratia.main.api.Pair;
import com.zalratia.main.util.Analytics;
import com.zalratia.main.util.AppState;

final class KeywordClickListener implements View.OnClickListener {
	private KeywordAdapter adapter;
	private final int position;
	
	KeywordClickListener(KeywordAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v) {
		// The index is checked against the list as it is at tap time, since the settings list is
		// shared and read again here rather than captured when the row was bound.
		if (MyApp.getInstance().settings.subscriptions != null && position >= 0 && position < MyApp.getInstance().settings.subscriptions.size()) {
			Analytics.trackSearchBook(this.adapter.context, ((Pair) MyApp.getInstance().settings.subscriptions.get(position)).getName());
			// A different keyword from last time clears settings.keywordBooks; tapping the same one keeps
			// them.
			if (MyApp.getInstance().settings.lastIndex != position) {
				MyApp.getInstance().settings.lastIndex = position;
				MyApp.getInstance().settings.keywordBooks = null;
			}
			
			// 置为初始化
			AppState.updateFlag = 0;
			
			Intent intent = new Intent(this.adapter.context, BookCityActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("type", "keywords");
			// Unlike the category path, the keyword is passed by its name, read again from
			// subscriptions at this index.
			bundle.putString("keyword", ((Pair) MyApp.getInstance().settings.subscriptions.get(this.position)).getName());
			bundle.putInt("searchtype", 1);
			intent.putExtras(bundle);
			this.adapter.activity.startActivity(intent);
			this.adapter.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}

	}

}
