/*
 * Handles the download button of a PlayListAdapter row. It first applies the same paywall rule the
 * adapter uses for the lock icon. Otherwise it records the track in DownloadCache, shows a toast
 * and refreshes the list, then asks the download service to fetch the track unless AppState
 * already contains it.
 */
package com.zalratia.main.base;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zalratia.main.api.PageItem;
import com.zalratia.main.api.Session;
import com.zalratia.main.service.DownloadService;
import com.zalratia.main.util.Analytics;
import com.zalratia.main.util.AppState;
import com.zalratia.main.util.BookInfo;
import com.zalratia.main.util.DownloadCache;
import com.zalratia.main.util.DownloadItem;

final class EpisodeDownloadClickListener implements View.OnClickListener{
	private final int position;
	private final PlayListItemHolder holder;
	private PlayListAdapter adapter;
	
	EpisodeDownloadClickListener(PlayListAdapter adapter, int position, PlayListItemHolder holder){
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}
	@Override
	public final void onClick(View v) {
		// With pay status 1 or 2 and allowFlag the string "false", only positions 0 to 9 are free;
		// tapping position 10 or above shows the activity's root layout instead of downloading.
		if ((adapter.activity.payFeeStatus == 1 || adapter.activity.payFeeStatus == 2) && position >= 10 && adapter.activity.allowFlag.equals("false")) {
			adapter.activity.rootLayout.setVisibility(View.VISIBLE);
			return;
		}
		BookInfo info = Session.toRemoteRecord(adapter.detail);
		// The lookup uses the tapped episode's bookId, the same per-episode key PlayListAdapter
		// uses for its icons.
		DownloadItem downItem = DownloadCache.getTrack(((PageItem) adapter.episodes.get(position)).bookId);
		// On the first download, every episode of the book gets a track record: the tapped one in
		// state 0 and all others in state 2, which PlayListAdapter draws with the normal download
		// icon.
		if (downItem == null) {// 直接下载该节目
			Analytics.trackAudioDownload(adapter.context, adapter.detail.id, adapter.detail.name);
			DownloadCache.saveBook(info);
			for (int i = 0; i < adapter.detail.episodes.size(); i++) {
				DownloadItem item = Session.buildPage(adapter.detail.bookId, (PageItem) adapter.detail.episodes.get(i));
				if (i == position) {
					item.state = 0;
					holder.downloadView.setImageDrawable(null);
					downItem = item;
				}else {
					item.state = 2;
				}
				DownloadCache.saveTrack(item);
			}
		} else {
			// A track already in state 0 or 1 is left alone, so a second tap does not queue it
			// again; any other state is reset to 0.
			if (downItem.state == 0 || downItem.state == 1) {
				return;
			}
			Analytics.trackAudioDownload(adapter.context, adapter.detail.id, adapter.detail.name);
			downItem.state = 0;
			DownloadCache.saveTrack(downItem);
			holder.downloadView.setImageDrawable(null);
		}
		Toast toast = Toast.makeText(adapter.activity, "节目已加入下载列表",
				Toast.LENGTH_SHORT);
		toast.show();
		adapter.notifyDataSetChanged();
		// downItem stays null if detail.episodes has no entry at this position; in that case
		// nothing is sent to the service.
		if (downItem != null && !AppState.containsSubscription(downItem)) {
			// The service receives the book info and the track together as one JSON string extra.
			String jsonEpisode = DownloadService.buildEpisodeJson(info, downItem);
			Intent intent = new Intent("com.zalratia.main.downloadservice")
					.putExtra("jsonepisode", jsonEpisode);
			adapter.activity.startService(intent);
		}
	}
}
