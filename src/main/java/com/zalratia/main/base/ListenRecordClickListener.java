/*
 * Resumes playback from a listening-history row. It rebuilds the book from the record and loads
 * the episode list from RecordCache when logged in, or from local ListenHistory otherwise. Each
 * episode is wrapped as a BookSubsetInfo, and MediaPlayerActivity starts at the record's episode
 * and progress. The same list and index are also stored in MyApp static fields before the activity
 * starts.
 */
package com.zalratia.main.base;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zalratia.main.MyApp;
import com.zalratia.main.R;
import com.zalratia.main.activity.MediaPlayerActivity;
import com.zalratia.main.api.BookDetail;
import com.zalratia.main.api.PageItem;
import com.zalratia.main.api.Session;
import com.zalratia.main.feed.BookSubsetInfo;
import com.zalratia.main.util.Analytics;
import com.zalratia.main.util.StorageUtils;
import com.zalratia.main.util.DownloadCache;
import com.zalratia.main.util.ListenHistory;
import com.zalratia.main.util.ListenRecord;
import com.zalratia.main.util.RecordCache;

import java.util.ArrayList;

final class ListenRecordClickListener implements View.OnClickListener {
	private final ListenRecord record;
	private BookListAdapter owner;

	ListenRecordClickListener(BookListAdapter owner, ListenRecord record) {
		this.owner = owner;
		this.record = record;
	}

	@Override
	public final void onClick(View v) {
		// Playback is blocked only when the episode is not downloaded and there is no network; a
		// downloaded episode still plays offline.
		if (!DownloadCache.isDownloaded(record.episodeId)
				&& !StorageUtils.isNetworkConnected(owner.context)) {
			Toast toast = Toast.makeText(owner.context, "无网络噢，听点儿已下载的内容吧",
					Toast.LENGTH_SHORT);
			toast.show();
			return;
		}
		Analytics.trackHistoryContinue(owner.context);
		Intent intent = new Intent(owner.context,
				MediaPlayerActivity.class);
		// 使用续播
		BookDetail detail = Session.fromMetaRecord(record);
		if(MyApp.getInstance().settings.isLoggedIn()) {	
			detail.episodes = Session.convertVersionRecords(RecordCache
					.listRecordsByKey(detail.bookId));
		} else {
			detail.episodes = Session.convertVersionRecords(ListenHistory
					.getListenHistory(detail.bookId));
		}
		// With no episodes found, the click does nothing and shows no message.
		if(detail.episodes == null || detail.episodes.size() <= 0) {
			return;
		}
		// The index defaults to 0, so if the record's episodeId matches no episode playback starts
		// at the first one; if several match, the last match wins.
		int index = 0;
		ArrayList<BookSubsetInfo> infos = new ArrayList<BookSubsetInfo>();
		for (int i = 0; i < detail.episodes.size(); i++) {
			try {
				BookSubsetInfo info = new BookSubsetInfo();
				PageItem item = (PageItem) detail.episodes.get(i);
				info.setBookId(item.bookId);
				info.setChapterId(item.chapterId);
				info.setPageUrl(item.pageUrl);
				info.setBookDetail(detail);
				infos.add(info);
				if (item.bookId.equals(record.episodeId)) {
					index = i;
				}
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}
		intent.putParcelableArrayListExtra("Info", infos);
		intent.putExtra("item", index);
		intent.putExtra("progress", record.progress);
		intent.putExtra("playtype", "listenrecord");
		MyApp.bookList = infos;
		// The index comes from the loop over a non-empty list, so it is always a valid position in
		// bookList when currentBook is picked.
		MyApp.retryCount = index;
		MyApp.currentBook = (BookSubsetInfo) MyApp.bookList
				.get(MyApp.retryCount);
		// Brings an existing MediaPlayerActivity to the front instead of stacking another
		// instance.
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		owner.activity.startActivity(intent);
		owner.activity.overridePendingTransition(R.anim.zoomin,
				R.anim.zoomout);
	}
}
