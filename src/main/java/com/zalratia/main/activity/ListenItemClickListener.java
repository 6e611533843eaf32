/*
 * Opens the detail screen for a tapped entry in the listening history. The tapped record from
 * settings.listenRecords becomes the current book, its click is logged through Analytics, and
 * BookDetailActivity is started with fromactivity set to mylisten.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.BookDetail;
import com.zalratia.main.api.Session;
import com.zalratia.main.util.Analytics;
import com.zalratia.main.util.ListenRecord;

final class ListenItemClickListener implements AdapterView.OnItemClickListener {
	
	private MainActivity activity;
	
	ListenItemClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> perent, View v, int position, long id) {
		// Positions outside listenRecords, such as -1 or an index past a list that shrank, are
		// ignored without any feedback.
		if (position < 0 || position >= MyApp.getInstance().settings.listenRecords.size()) {
			return;
		}
		BookDetail book = Session.fromMetaRecord((ListenRecord) MyApp.getInstance().settings.listenRecords.get(position));
		MyApp.getInstance().settings.setCurrentBook(book);
		// Id and title are read back from settings.currentBook, so this call must come after
		// setCurrentBook.
		Analytics.trackBookClick(this.activity, MyApp.getInstance().settings.currentBook.id, MyApp.getInstance().settings.currentBook.title);
		Intent intent = new Intent(this.activity, BookDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("fromactivity", "mylisten");
		intent.putExtras(bundle);
		this.activity.startActivity(intent);
		this.activity.overridePendingTransition(2130968581, 2130968589);
	}
}
