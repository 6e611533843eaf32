/*
 * Opens the detail screen for a tapped row of the favourites list, whose rows map by position to
 * settings.books.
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

final class FavoriteItemClickListener implements AdapterView.OnItemClickListener {
	
	private MainActivity activity;
	
	FavoriteItemClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> perent, View v, int position, long id) {
		// Positions outside settings.books, such as header or footer rows, are ignored.
		if (position < 0 || position >= MyApp.getInstance().settings.books.size()) {
			return;
		}
		// The stored BookRecord is converted to a BookDetail before it becomes the current book.
		BookDetail book = Session.fromBookRecord(MyApp.getInstance().settings.books.get(position));
		MyApp.getInstance().settings.setCurrentBook(book);
		// The id and title are read back from settings.currentBook, so this call must come after
		// setCurrentBook.
		Analytics.trackBookClick(this.activity, MyApp.getInstance().settings.currentBook.id, MyApp.getInstance().settings.currentBook.title);
		Intent intent = new Intent(this.activity, BookDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("fromactivity", "mybook");
		intent.putExtras(bundle);
		this.activity.startActivity(intent);
		this.activity.overridePendingTransition(2130968581, 2130968589);
	}
}
