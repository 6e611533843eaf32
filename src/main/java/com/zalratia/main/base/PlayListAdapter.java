/*
 * Lists a book's episodes in playlist_item rows, marking the episode currently playing and showing
 * each episode's download status. The episode list is copied from the BookDetail once, at
 * construction. The download icon follows the same rule EpisodeDownloadClickListener enforces: a
 * lock for paywalled positions, otherwise an icon chosen from the DownloadCache track state. Each
 * row's download area gets a listener holding the position and row holder, so the icon can be
 * cleared right after queuing.
 */
package com.zalratia.main.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalratia.main.R;
import com.zalratia.main.activity.PlayListActivity;
import com.zalratia.main.api.BookDetail;
import com.zalratia.main.api.PageItem;
import com.zalratia.main.util.AppState;
import com.zalratia.main.util.DownloadCache;
import com.zalratia.main.util.DownloadItem;

import java.util.ArrayList;

/**
 * List适配器
 */
public final class PlayListAdapter extends BaseAdapter {
	Context context;
	private LayoutInflater inflater = null;
	BookDetail detail;
	ArrayList episodes;
	PlayListActivity activity;
	private int layoutResId;

	public PlayListAdapter(Context context, PlayListActivity activity,
			BookDetail bookDetail) {
		this.detail = bookDetail;
		this.episodes = new ArrayList();
		// A copy: later changes to bookDetail.episodes are not seen here, although
		// EpisodeDownloadClickListener iterates detail.episodes directly.
		this.episodes.addAll(bookDetail.episodes);
		this.context = context;
		this.activity = activity;
		this.layoutResId = R.layout.playlist_item;
		this.inflater = LayoutInflater.from(context);
	}

	/** 返回条目大小 **/
	@Override
	public final int getCount() {
		return episodes.size();
	}

	/** 返回条目对象 **/
	@Override
	public final Object getItem(int position) {
		return episodes.get(position);
	}

	/** 返回对象在存放在列表中的索引值 **/
	@Override
	public final long getItemId(int position) {
		// The id is the position, not an episode key.
		return position;
	}

	/** 返回条目视图 **/
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		PlayListItemHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(layoutResId, null);
			holder = new PlayListItemHolder(this);
			holder.playingView = (ImageView) convertView
					.findViewById(R.id.adapter_image);
			holder.titleView = (TextView) convertView.findViewById(R.id.adapter_text);
			holder.downloadView = (ImageView) convertView
					.findViewById(R.id.adapter_download);
			holder.downloadLayout = (LinearLayout) convertView
					.findViewById(R.id.layoutDownload);
			convertView.setTag(holder);
		} else {
			holder = (PlayListItemHolder) convertView.getTag();
		}

		PageItem episode = (PageItem) episodes.get(position);
		// Both branches set visibility and colour, so a recycled row never keeps the playing
		// marker; INVISIBLE keeps the icon's space so titles stay aligned.
		if (AppState.isCurrentEpisode(episode)) {
			holder.playingView.setVisibility(View.VISIBLE);
			holder.titleView.setTextColor(context.getResources().getColorStateList(
					R.color.blue_text));
		} else {
			holder.playingView.setVisibility(View.INVISIBLE);
			holder.titleView.setTextColor(context.getResources().getColorStateList(
					R.color.black_text));
		}
		// chapterId is used as the row title.
		holder.titleView.setText(episode.chapterId);
		// For example, with payFeeStatus 2 and allowFlag "false", rows 0 to 9 show their download
		// status and rows 10 onward show the lock; any other status or allowFlag value unlocks
		// every row.
		if ((activity.payFeeStatus == 1 || activity.payFeeStatus == 2) && position >= 10
				&& activity.allowFlag.equals("false")) {// 需要充值订购
			holder.downloadView.setImageResource(R.drawable.download_lock);
		}else {
			DownloadItem downItem = DownloadCache.getTrack(episode.bookId);
			// State 0 shows no icon and state 1 the active icon; any other state (such as the 2
			// written for untapped episodes) or no track record at all shows the normal icon.
			if (downItem != null) {
				if (downItem.state == 0) {
					holder.downloadView.setImageDrawable(null);
				} else if (downItem.state == 1) {
					holder.downloadView.setImageResource(R.drawable.download_active);
				} else {
					holder.downloadView.setImageResource(R.drawable.download_normal);
				}
			} else {
				holder.downloadView.setImageResource(R.drawable.download_normal);
			}
		} 
		// A new listener is created on every bind, so a recycled view's listener always refers to
		// its current position and holder.
		holder.downloadLayout.setOnClickListener(new EpisodeDownloadClickListener(this, position, holder));
		return convertView;
	}

}
