/*
 * Opens the detail screen for a tapped book in the latest list, logging the tap as a rank click
 * with its bookId.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zalratia.main.MyApp;
import com.zalratia.main.R;
import com.zalratia.main.api.BookDetail;
import com.zalratia.main.util.Analytics;

import java.util.List;

final class LatestItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * An untyped list from the activity; entries are cast to BookDetail on click.
	 */
	private final List books;
	private MainActivity activity;
	
	LatestItemClickListener(MainActivity activity, List books) {
		this.activity = activity;
		this.books = books;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent,View view, int position, long id) {
		// Rows outside books, such as headers or footers, do nothing.
		if (position >= 0 && position < books.size()) {
			Analytics.trackRankClick(activity, ((BookDetail)books.get(position)).bookId);
			
			MyApp.getInstance().settings.setCurrentBook((BookDetail)books.get(position));
		    Intent intent = new Intent(activity, BookDetailActivity.class);
			Bundle bundle = new Bundle();
			// The value "main" matches the other home-screen lists; favourites send "mybook".
			bundle.putString("fromactivity", "main");
		    intent.putExtras(bundle);
		    activity.startActivity(intent);
		    activity.overridePendingTransition(R.anim.in_left, R.anim.out_right);
		}
	}
}
