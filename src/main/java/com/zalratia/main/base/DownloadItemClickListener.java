package com.zalratia.main.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalratia.main.MyApp;
import com.zalratia.main.R;
import com.zalratia.main.activity.BookDetailActivity;
import com.zalratia.main.api.BookDetail;
import com.zalratia.main.api.Session;
import com.zalratia.main.util.Analytics;
import com.zalratia.main.util.BookInfo;

/**
 * Opens book detail for the tapped row, reading the book from settings.downloadList rather than from the
 * adapter's items.
 */
final class DownloadItemClickListener implements View.OnClickListener {
	private DownloadSelectAdapter adapter;
	private final int position;
	
	DownloadItemClickListener(DownloadSelectAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v) {
		// position indexes settings.downloadList, so that list must line up with the rows shown.
		BookDetail book = Session.fromRemoteRecord((BookInfo) MyApp.getInstance().settings.downloadList.get(this.position));
		MyApp.getInstance().settings.setCurrentBook(book);
		// Reads settings.currentBook, not the local book, so it has to run after setCurrentBook.
		Analytics.trackBookClick(this.adapter.context, MyApp.getInstance().settings.currentBook.bookId, MyApp.getInstance().settings.currentBook.bookTitle);
		
		Intent intent = new Intent(this.adapter.context, BookDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("fromactivity", "mydownload");
		intent.putExtras(bundle);
		this.adapter.activity.startActivity(intent);
		// Must come straight after startActivity for the slide animation to apply.
		this.adapter.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

}
