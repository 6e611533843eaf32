/*
 * Handles a tap on an episode's download area. For a locked episode it reveals the activity's
 * bottom bar. Otherwise it queues the episode in DownloadCache, clears the row icon, and sends a
 * download service intent unless AppState already holds the track.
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

final class DownloadClickListener implements View.OnClickListener {
    private final EpisodeViewHolder holder;
    private final int position;
    private EpisodeListAdapter adapter;
    
    DownloadClickListener(EpisodeListAdapter adapter, final int position, EpisodeViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
    
	/* (非 Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
        // This uses the same lock rule as EpisodeListAdapter.getView: payStatus 1 or 2, a position
        // of 10 or more, and isAllow equal to "false". isAllow must not be null here.
        if ((this.adapter.activity.payStatus == 1 || this.adapter.activity.payStatus == 2)
    			&& position >= 10 && this.adapter.activity.isAllow.equals("false")) {
    		this.adapter.activity.bottomBar.setVisibility(View.VISIBLE);
    	} else {
	        BookInfo info = Session.toRemoteRecord(this.adapter.book);
	        DownloadItem item = DownloadCache.getTrack(((PageItem)this.adapter.episodes.get(position)).bookId);
	        // On the first download of any episode of this book, the book is saved along with a
	        // track for every episode; the tapped episode gets state 0 and the rest get state 2.
	        // For example, tapping index 3 of 5 saves five tracks, with only index 3 at state 0.
	        if (item == null) {
	            Analytics.trackAudioDownload(this.adapter.context, this.adapter.book.title,
						this.adapter.book.author);
	        	DownloadCache.saveBook(info);
	            for (int i = 0; i < this.adapter.book.episodes.size(); i++) {
	            	DownloadItem p = Session.buildPage(this.adapter.book.bookId, (PageItem) this.adapter.book.episodes.get(i));
	            	if (i == position) {
	            		item = p;
	            		p.downloadState = 0;
	            		holder.downloadIcon.setImageDrawable(null);
	            	} else {
	            		p.downloadState = 2;
	            	}
	            	DownloadCache.saveTrack(p);
	            }
	        } else {
	            // A track already at state 0 or 1 is left alone, and no toast is shown and no
	            // service is started.
	            if (item.downloadState == 0 || item.downloadState == 1) {
	                return;
	            }

				Analytics.trackAudioDownload(this.adapter.context, this.adapter.book.title,
						this.adapter.book.author);
	            // A track in any other state is reset to 0 and saved again.
	            item.downloadState = 0;
	            DownloadCache.saveTrack(item);
	            holder.downloadIcon.setImageDrawable(null);
	        }

	        Toast.makeText(this.adapter.activity, "节目已加入下载列表", Toast.LENGTH_SHORT).show();
        	// The rows are refreshed so their icons match the saved states.
        	adapter.notifyDataSetChanged();
	        
	        // item stays null only when position lies past book.episodes, and in that case no
	        // service is started.
	        if (item != null) {
	            boolean exists = AppState.containsSubscription(item);
	            if (!exists) {
	                // The book and the track are serialized together into the jsonepisode extra of
	                // an implicit service intent.
	                String paramString = DownloadService.buildEpisodeJson(info, item);
	                Intent localIntent = new Intent("com.zalratia.main.downloadservice").putExtra(
	                		"jsonepisode", paramString);
	            	this.adapter.activity.startService(localIntent);
	            }
	        }
    	}
	}
}
