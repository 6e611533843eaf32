/*
 * Filters settings.downloadList by check marks: checked entries have their track removed through
 * DownloadCache.removeTrack, unchecked ones are kept, and 264 is posted to downloadEmptyHandler
 * even after an exception.
 */
package com.zalratia.main.activity;

import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.BookInfo;
import com.zalratia.main.util.DownloadCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Deletes the downloaded books checked in the selection list, with their episodes, then shows the
 * download list again through its handler.
 */
final class DeleteDownloadsTask implements Runnable {

	private MainActivity activity;

	DeleteDownloadsTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			List records = MyApp.getInstance().settings.downloadList;
			List kept = new ArrayList();
			// A null list skips the loop, so downloadList becomes an empty list.
			for (int i = 0; records != null && i < records.size(); i++) {
				BookInfo book = (BookInfo) records.get(i);
				// listMode 0 reads episodeAdapter and any other value reads gridAdapter; a null
				// adapter counts as unchecked, so the book is kept.
				if (activity.listMode == 0 ? activity.episodeAdapter != null && activity.episodeAdapter.isChecked(i)
						: activity.gridAdapter != null && activity.gridAdapter.isChecked(i)) {
					DownloadCache.removeTrack(book.pgid);
				} else {
					kept.add(book);
				}
			}
			// Kept entries keep their original order.
			MyApp.getInstance().settings.downloadList = kept;
		} catch (Exception e) {
		}
		Message m = new Message();
		m.what = 264;
		activity.downloadEmptyHandler.sendMessage(m);
	}
}
