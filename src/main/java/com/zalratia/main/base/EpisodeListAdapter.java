/*
 * Shows a book's episodes as rows with a current-episode mark, the episode label, and a download
 * icon. The icon shows either a pay lock or the track's saved download state. The adapter keeps
 * its own copy of the episodes together with the book and the activity, and DownloadClickListener
 * reads all three when a row's download area is tapped.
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
import com.zalratia.main.activity.EpisodeListActivity;
import com.zalratia.main.api.BookDetail;
import com.zalratia.main.api.PageItem;
import com.zalratia.main.util.AppState;
import com.zalratia.main.util.DownloadCache;
import com.zalratia.main.util.DownloadItem;

import java.util.ArrayList;
import java.util.List;

public final class EpisodeListAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	BookDetail book;
	ArrayList episodes;
	Context context = null;
	EpisodeListActivity activity;
	private int layoutId;
	
	/**
	 * 构造函数
	 */
	public EpisodeListAdapter(Context context, EpisodeListActivity activity, BookDetail book) {
		this.book = book;
		this.episodes = new ArrayList();
		// A null episode list leaves the adapter empty instead of failing.
		if (book.episodes != null)
			this.episodes.addAll(book.episodes);
		
		this.context = context;
		this.activity = activity;
	
		this.layoutId = R.layout.episode_list_item;
		
		this.inflater = LayoutInflater.from(context);
	}
	
	/**
	 * This replaces only the adapter's copy and leaves book.episodes unchanged, while
	 * DownloadClickListener still saves its tracks from book.episodes.
	 */
	public final void setEpisodes(final List episodes) {
		this.episodes.clear();
		this.episodes.addAll(episodes);
		this.notifyDataSetChanged();
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	public final int getCount() {
		return this.episodes.size();
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	public final Object getItem(int position) {
		return this.episodes.get(position);
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	public final long getItemId(int position) {
		return position;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 *      android.view.ViewGroup)
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {
		EpisodeViewHolder holder;
		
		if (convertView == null) {
			convertView = inflater.inflate(this.layoutId, null);

			holder = new EpisodeViewHolder(this);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.iv_gou_ep);
			holder.episodeView = (TextView) convertView.findViewById(R.id.episode);
			holder.downloadIcon = (ImageView) convertView.findViewById(R.id.episode_dl);
			holder.downloadLayout = (LinearLayout) convertView.findViewById(R.id.episode_dl_layout);
			convertView.setTag(holder);
		} else {
			holder = (EpisodeViewHolder) convertView.getTag();
		}
		
		PageItem pageItem = (PageItem)this.episodes.get(position);
		// The current episode gets the check icon and the highlight color. Other rows use
		// INVISIBLE, which keeps the icon's space so the labels stay aligned.
		if (AppState.isCurrentEpisode(pageItem)) {
			holder.checkIcon.setVisibility(View.VISIBLE);
			holder.episodeView.setTextColor(context.getResources().getColorStateList(R.color.yue_9c0));
		} else {
			holder.checkIcon.setVisibility(View.INVISIBLE);
			holder.episodeView.setTextColor(context.getResources().getColorStateList(R.color.white));
		}
		holder.episodeView.setText(pageItem.chapterId);

		// From index 10 on, episodes show a lock icon when payStatus is 1 or 2 and isAllow is
		// "false"; position 9 is never locked, while position 10 is locked under those conditions.
		if ((this.activity.payStatus == 1 || this.activity.payStatus == 2)
    			&& position >= 10 && this.activity.isAllow.equals("false")) {
    		holder.downloadIcon.setImageResource(R.drawable.lock);
		} else {
			// The track is looked up by the episode's bookId field.
			DownloadItem dowItem = DownloadCache.getTrack(pageItem.bookId);
			
			if (dowItem != null) {
			    // State 0 clears the icon and state 1 shows the finished icon; any other state
			    // shows the download button, as does a missing track.
			    if (dowItem.downloadState == 0)
	                holder.downloadIcon.setImageDrawable(null);
			    else if (dowItem.downloadState == 1)
	                holder.downloadIcon.setImageResource(R.drawable.dl_finished_bt);
	            else
	                holder.downloadIcon.setImageResource(R.drawable.dl_bt);
			} else {
			    holder.downloadIcon.setImageResource(R.drawable.dl_bt);
			}
		}
		// The listener is set on locked rows too; it checks the lock again and shows the bottom
		// bar instead.
		holder.downloadLayout.setOnClickListener(new DownloadClickListener(this, position, holder));
		return convertView;
	}
}
