/*
 * Opens the detail screen for a tapped book in the top list. The tapped item becomes the current
 * book in settings, the click is tracked, and BookDetailActivity starts with the list source and
 * name. The list screen then finishes.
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

final class TopListItemClickListener implements AdapterView.OnItemClickListener {
	private TopListActivity activity;

	TopListItemClickListener(TopListActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Taps outside items, such as position -1 or items.size(), are ignored.
		if ((position >= 0) && (position < activity.items.size())) {
			MyApp.getInstance().settings.setCurrentBook((BookDetail) activity.items.get(position));
			// The tracking call reads the book just made current.
			Analytics.trackBookClick(activity, MyApp.getInstance().settings.currentBook.id, MyApp.getInstance().settings.currentBook.name);
			Intent intent = new Intent(activity, BookDetailActivity.class);
			Bundle bundle = new Bundle();
			// Extras mark the source as "top" and carry the list name, e.g. "toptops".
			bundle.putString("fromactivity", "top");
			bundle.putString("topname", TopListActivity.topName);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			// Must follow startActivity to replace the default transition with the zoom
			// animations.
			activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
			activity.finish();
		}
	}
}
