/*
 * Decides what a tap does for the BookDetail at a fixed position in the adapter's items, after
 * storing it as the adapter's currentItem. For a signed-in user, the settings bookmarks choose
 * between a remove task and an add task. Otherwise RecordDao decides, and a book whose chapters
 * are null or empty gets a load task instead of an add.
 */
package com.zalratia.main.base;

import android.view.View;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.BookDetail;
import com.zalratia.main.util.RecordDao;

final class ChapterClickListener implements View.OnClickListener {
	private BookCityAdapter controller;
	private final int position;
	
	ChapterClickListener(BookCityAdapter controller, int position) {
		this.controller = controller;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v) {
		BookDetail item = (BookDetail) this.controller.items.get(this.position);
		this.controller.currentItem = item;
		
		if (MyApp.getInstance().settings.isUserSignedIn()) {
			if (MyApp.getInstance().settings.hasBookmark(item)) {
				BookCityAdapter.startRemoveTask(controller);
			} else {
				BookCityAdapter.startAddTask(controller);
			}
		} else {
			if (RecordDao.exists(item)) {
				BookCityAdapter.startRemoveTask(controller);
			} else {
				if (item.chapters == null || item.chapters.size() <= 0) {
					BookCityAdapter.startLoadTask(controller);
				} else {
					BookCityAdapter.startAddTask(controller);
				}
			}
		}
		
	}
	
}
