/*
 * Starts local playback of a downloaded episode from a DownloadGridAdapter. It rebuilds the book
 * from DownloadCache and, on the first play, creates a listening record plus one entry per
 * episode, in RecordCache when logged in or in ListenHistory otherwise. It then works out a resume
 * position and builds the play list. The play list is stored in MyApp statics, MediaPlayerActivity
 * is opened, and the current activity is finished.
 */
package com.zalratia.main.base;

import android.content.Intent;
import android.view.View;

import com.zalratia.main.MyApp;
import com.zalratia.main.R;
import com.zalratia.main.activity.MediaPlayerActivity;
import com.zalratia.main.api.BookDetail;
import com.zalratia.main.api.PageItem;
import com.zalratia.main.api.Session;
import com.zalratia.main.feed.BookSubsetInfo;
import com.zalratia.main.util.ChapterInfo;
import com.zalratia.main.util.DownloadCache;
import com.zalratia.main.util.DownloadItem;
import com.zalratia.main.util.ListenHistory;
import com.zalratia.main.util.ListenRecord;
import com.zalratia.main.util.RecordCache;

import java.util.ArrayList;

final class PlayClickListener implements View.OnClickListener {
    private final DownloadItem item;
    private final int position;
    private DownloadGridAdapter adapter;
    
    PlayClickListener(DownloadGridAdapter adapter, int position, DownloadItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }
    
	/* (非 Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
        // Whether the book was listened to before decides both whether records are created here
        // and whether a resume progress is passed on.
        boolean vRecordExists = false;
        if (MyApp.getInstance().settings.isLoggedIn()){
        	vRecordExists = RecordCache.hasRecord(this.adapter.activity.programId);
        } else {
        	vRecordExists = ListenHistory.hasListen(this.adapter.activity.programId);
        }
        
        BookDetail detail = Session.fromRemoteRecord(
        		DownloadCache.getBook(this.adapter.activity.programId));
        // The episodes come from the adapter's downloaded items, so position indexes the same list
        // that the play list is built from below.
        detail.episodes = Session.convertPageRecords(this.adapter.items);
        
        if (!vRecordExists) {
            ListenRecord record = Session.toMetaRecord(detail);
            ChapterInfo chapterInfo = Session.buildVersion(detail.bookId, (PageItem) detail.episodes.get(position));
            // The chained assignments give x and eid the same episode id, and y and etitle the
            // same title, with progress starting at 0.
            record.x = record.eid = chapterInfo.eid;
            record.y = record.etitle = chapterInfo.title;
            record.progress = 0;
        	if (MyApp.getInstance().settings.isLoggedIn()){
	            // The record is written first, followed by one entry for each episode in list
	            // order; the logged-out branch does the same with ListenHistory.
	            RecordCache.addRecordTrimmed(record);
	            
	            for (int i = 0; i < detail.episodes.size(); i++) {
	            	ChapterInfo info = Session.buildVersion(detail.bookId, (PageItem)detail.episodes.get(i));
	                RecordCache.addEntry(info);
	            }
        	} else {
	            ListenHistory.addListen(record);
	            
	            for (int i = 0; i < detail.episodes.size(); i++) {
	            	ChapterInfo info = Session.buildVersion(detail.bookId, (PageItem)detail.episodes.get(i));
	                ListenHistory.addEpisode(info);
	            }
        	}
        }
        
        int progress = 0;
		// Progress resumes only when the tapped episode is the record's current episode. Otherwise
		// the record is saved with the tapped episode's id and name, and progress is 0.
		String localChapterName = item.episodeId;
		if (MyApp.getInstance().settings.isLoggedIn()) {
	        ListenRecord localRecord = RecordCache.getRecord(detail.bookId);
	        // With no record, the result of buildVersion is discarded and progress stays 0.
	        if (localRecord == null) {
	        	Session.buildVersion(detail.bookId, (PageItem) detail.episodes.get(position));
	        	progress = 0;
	        } else {
	        	if (localChapterName.equals(localRecord.currentEpisodeId))
	        	{
	        		progress = localRecord.progress;
	        	}
	            else
	            {
	            	RecordCache.saveHistoryTitle(localRecord.bookId, item.episodeId, 
	            			item.episodeName);
	            	progress = 0;
	            }
	        }
		} else {
			ListenRecord localRecord = ListenHistory.getListen(detail.bookId);
			if (localRecord == null) {
				Session.buildVersion(detail.bookId, (PageItem)detail.episodes.get(position));
				progress = 0;
	        } else {
	        	if (localChapterName.equals(localRecord.currentEpisodeId))
	        	{
	        		progress = localRecord.progress;
	        	}
	            else
	            {
	            	ListenHistory.saveEpisodeProgress(localRecord.bookId, item.episodeId, 
	            			item.episodeName);
	            	progress = 0;
	            }
	        }
		}

		Intent intent = null;
        intent = new Intent(adapter.context, MediaPlayerActivity.class);
        ArrayList bookList = new ArrayList();
        
		// The play index is the tapped position in the adapter's items.
		int playitem = this.position;
		for (int i = 0; i < adapter.items.size(); i++) {
			// If any item fails to convert, the stack trace is printed and the click ends without
			// opening the player.
			try {
				BookSubsetInfo info = new BookSubsetInfo();
				DownloadItem it = (DownloadItem)adapter.items.get(i);
				info.setEpisodeId(it.episodeId);
				info.setEpisodeName(it.episodeName);
				info.setPlayUrl(it.playUrl);
				info.setBook(detail);
				bookList.add(info);
			} catch (Exception exception) {exception.printStackTrace(); return;}
		}
		
        intent.putParcelableArrayListExtra("Info", bookList);
        intent.putExtra("item", playitem);
        System.out.println("playItem=" + playitem + ", size=" + bookList.size());
        intent.putExtra("playtype", "local");
        // The progress extra is added only for a book that had an earlier record; for a new book
        // it is left out.
        if (vRecordExists) {
        	intent.putExtra("progress", progress);
        }
        // The playback state is also published through MyApp statics: retryCount is set to the
        // play index, and currentBook is the entry at that index.
        MyApp.bookList = bookList;
        MyApp.retryCount = playitem;
        MyApp.currentBook = (BookSubsetInfo) MyApp.bookList.get(playitem);
        
        // REORDER_TO_FRONT brings an existing player activity forward instead of creating another
        // one, and this activity then finishes.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        adapter.activity.startActivity(intent);
        adapter.activity.overridePendingTransition(R.anim.alpha_in, 0);
        adapter.activity.finish();
	}
}
