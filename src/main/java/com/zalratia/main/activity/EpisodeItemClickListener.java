/*
 * Handles a tap on an episode: either reveals the bottom bar for a locked episode or opens the
 * player. Before leaving, it makes sure the current book has a listen record. The record lives in
 * RecordCache for signed-in users and in ListenHistory otherwise. It is created on first play or
 * moved to the tapped episode. Then it passes every episode as BookSubsetInfo, with the position
 * and any saved progress, to MediaPlayerActivity, mirrors the list into MyApp's statics and
 * finishes.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalratia.main.MyApp;
import com.zalratia.main.R;
import com.zalratia.main.api.BookDetail;
import com.zalratia.main.api.PageItem;
import com.zalratia.main.api.Session;
import com.zalratia.main.feed.BookSubsetInfo;
import com.zalratia.main.util.ChapterInfo;
import com.zalratia.main.util.ListenHistory;
import com.zalratia.main.util.ListenRecord;
import com.zalratia.main.util.RecordCache;

import java.util.ArrayList;

final class EpisodeItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {

	private EpisodeListActivity activity;
	
	EpisodeItemClickListener(EpisodeListActivity a) {
		this.activity = a;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// With payStatus 1 or 2 and isAllow "false", positions 0–9 still play, but position 10 and
		// beyond only show the bottom bar. isAllow must be non-null, because equals is called on
		// it.
		if ((activity.payStatus == 1 || activity.payStatus == 2) && position >= 10 && activity.isAllow.equals("false")) {
			activity.bottomBar.setVisibility(View.VISIBLE);
		} else {
			// Jump to MediaPlayerActivity
			Intent intent = new Intent(activity, MediaPlayerActivity.class);
			
			ListenRecord record = null;
			boolean hasHistory = false;
			// A signed-in user keeps history in RecordCache and otherwise in ListenHistory. The
			// branches below mirror each other.
			if (MyApp.getInstance().settings.isUserSignedIn()) {
				hasHistory = RecordCache.hasRecord(MyApp.getInstance().settings.currentBook.key);
			} else {
				hasHistory = ListenHistory.hasListen(MyApp.getInstance().settings.currentBook.key);
			}
			if (!hasHistory) {
				// First time listening
				record = Session.toMetaRecord(MyApp.getInstance().settings.currentBook);
				// A new record points at episode 0 with progress 0, whatever was tapped, so
				// episodes must not be empty. The intent still carries the tapped position.
				ChapterInfo chapter = Session.buildVersion(MyApp.getInstance().settings.currentBook.key, 
						(PageItem) MyApp.getInstance().settings.currentBook.episodes.get(0));
				record.episodeId = chapter.id;
				record.episodeTitle = chapter.title;
				record.progress = 0;
				if (MyApp.getInstance().settings.isUserSignedIn()) {
					RecordCache.addRecordTrimmed(record);
					for (int i = 0; i < MyApp.getInstance().settings.currentBook.episodes.size(); i++) {
						// Each episode of the book is registered as an entry only here, on first
						// listen.
						RecordCache.addEntry(Session.buildVersion(MyApp.getInstance().settings.currentBook.code, 
								(PageItem) MyApp.getInstance().settings.currentBook.episodes.get(i)));
					}
				} else {
					ListenHistory.addListen(record);
					for (int i = 0; i < MyApp.getInstance().settings.currentBook.episodes.size(); i++) {
						ListenHistory.addEpisode(Session.buildVersion(MyApp.getInstance().settings.currentBook.code, 
								(PageItem) MyApp.getInstance().settings.currentBook.episodes.get(i)));
					}
				}
			} else {
				// Do not clear the old history
				if (MyApp.getInstance().settings.isUserSignedIn()) {
					record = RecordCache.getRecord(MyApp.getInstance().settings.currentBook.key);
					PageItem item = (PageItem) MyApp.getInstance().settings.currentBook.episodes.get(position);
					// If the saved record is on another episode, the store is moved to the tapped
					// one and the record is re-read so it reflects that change.
					if (!record.episodeId.equals(item.id)) {
						RecordCache.saveHistoryTitle(record.bookId, item.id, item.title);
						record = RecordCache.getRecord(MyApp.getInstance().settings.currentBook.key);
					}
				} else {
					record = ListenHistory.getListen(MyApp.getInstance().settings.currentBook.key);
					PageItem item = (PageItem) MyApp.getInstance().settings.currentBook.episodes.get(position);
					if (!record.episodeId.equals(item.id)) {
						ListenHistory.saveEpisodeProgress(record.bookId, item.id, item.title);
						record = ListenHistory.getListen(MyApp.getInstance().settings.currentBook.key);
					}
				}
			}
			
			BookDetail item = MyApp.getInstance().settings.currentBook;
			ArrayList<BookSubsetInfo> infoList = new ArrayList<BookSubsetInfo>();
			for (int j = 0; j < item.episodes.size(); j++) {
				try {
					BookSubsetInfo info = new BookSubsetInfo();
					PageItem pItem = (PageItem) item.episodes.get(j);
					info.setId(pItem.id);
					info.setTitle(pItem.title);
					info.setUrl(pItem.url);
					info.setBook(item);
					infoList.add(info);
				} catch (Exception e) {
					e.printStackTrace();
					// A failure building any entry abandons the whole click: no activity starts
					// and the statics below stay untouched.
					return;
				}
			}
			intent.putParcelableArrayListExtra("Info", infoList);
			intent.putExtra("item", position);
			intent.putExtra("playtype", "bookdetail");
			// Progress is sent only when history existed and is above 0, so a new record never
			// adds a progress extra.
			if (hasHistory) {
				if (record.progress > 0) {
					intent.putExtra("progress", record.progress);
				}
			}
			// The statics hold the same list and tapped entry as the intent. position must be
			// within the list or get throws.
			MyApp.bookList = infoList;
			MyApp.retryCount = position;
			
			MyApp.currentBook = (BookSubsetInfo) MyApp.bookList.get(position);
			
			// REORDER_TO_FRONT brings an existing player forward instead of stacking another copy.
			// Finishing here removes this list from the back stack.
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.root_enter, R.anim.root_exit);
			activity.finish();
		}
	}

}
